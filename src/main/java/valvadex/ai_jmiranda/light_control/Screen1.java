/*
 * Defines a single screen with a device picker filled from a Bluetooth client. Picking a device
 * connects to it, a button disconnects, a status label shows the result, and two buttons send the
 * text "1" or "0" through BluetoothClient1's SendText. The constructor creates one ModuleMethod
 * per Scheme-callable procedure, and all of them dispatch through one shared Screen1$frame.
 * run(CallContext) resets the form state and declares every component in screen order. Outside the
 * REPL it queues components, handler bindings, events and initializer thunks on lists. $define
 * then registers the events and builds the screen in a fixed order: after-creation thunks,
 * component creation, global variables, property initializers and finally callInitialize on each
 * component.
 */
package valvadex.ai_jmiranda.light_control;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.BluetoothClient;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.TableArrangement;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class Screen1 extends Form implements Runnable {
  /**
   * This field is set to the form in $define after run() finishes and is reset to null inside
   * run(CallContext). Because it shares the class's name, expressions such as Screen1.Lit0 resolve
   * through this variable. That still works while it is null, because the members read that way
   * are static.
   */
  public static Screen1 Screen1;
  /**
   * Zero-argument thunks created in each constructor call, so a new Screen1 overwrites them. From
   * Fn3 onward, odd-numbered thunks run a component's Repl initializer and even-numbered thunks
   * run the plain one. Fn1 returns null for *the-null-value*, and Fn2 sets the screen properties.
   */
  static ModuleMethod lambda$Fn1 = null;
  static ModuleMethod lambda$Fn2 = null;
  static ModuleMethod lambda$Fn3 = null;
  static ModuleMethod lambda$Fn4 = null;
  static ModuleMethod lambda$Fn5 = null;
  static ModuleMethod lambda$Fn6 = null;
  static ModuleMethod lambda$Fn7 = null;
  static ModuleMethod lambda$Fn8 = null;
  static ModuleMethod lambda$Fn9 = null;
  static ModuleMethod lambda$Fn10 = null;
  static ModuleMethod lambda$Fn11 = null;
  static ModuleMethod lambda$Fn12 = null;
  static ModuleMethod lambda$Fn13 = null;
  static ModuleMethod lambda$Fn14 = null;
  static ModuleMethod lambda$Fn15 = null;
  static ModuleMethod lambda$Fn16 = null;
  static ModuleMethod lambda$Fn17 = null;
  static ModuleMethod lambda$Fn18 = null;
  static ModuleMethod lambda$Fn19 = null;
  static ModuleMethod lambda$Fn20 = null;
  static ModuleMethod lambda$Fn21 = null;
  static ModuleMethod lambda$Fn22 = null;
  static ModuleMethod lambda$Fn23 = null;
  static ModuleMethod lambda$Fn24 = null;
  static ModuleMethod lambda$Fn25 = null;
  static ModuleMethod lambda$Fn26 = null;
  /**
   * Component fields are nulled in run(CallContext) and filled reflectively in $define through
   * SlotSet, using the component's symbol as the field name. Each field name must therefore match
   * its symbol exactly, including the lower-case status and logo.
   */
  public BluetoothClient BluetoothClient1;
  public Button Disconnect;
  public Button Off;
  public Button On;
  public Label Label1;
  public Label Label2;
  public HorizontalArrangement HorizontalArrangement1;
  public HorizontalArrangement HorizontalArrangement2;
  public ListPicker Scan_device;
  public TableArrangement TableArrangement1;
  public VerticalArrangement VerticalArrangement1;
  public VerticalArrangement VerticalArrangement2;
  public Label status;
  public Image logo;
  public Clock Clock1;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds the form itself under Screen1, every created component under its name, and the event
   * handler procedures under names such as On$Click. dispatchEvent and dispatchGenericEvent find
   * their targets here.
   */
  public Environment form$Mnenvironment;
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Each add method conses onto the front of its list, so these lists hold entries newest first.
   * $define reverses the component, global-variable and after-creation lists but walks the event
   * list as it is.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Constants built once in the static initializer, mostly symbols for component, property and
   * method names. Several FString fields hold the same class name as separate objects, one for the
   * REPL path and one for the queued path.
   */
  static final SimpleSymbol Lit105;
  static final SimpleSymbol Lit104;
  static final SimpleSymbol Lit103;
  static final SimpleSymbol Lit102;
  static final SimpleSymbol Lit101;
  static final SimpleSymbol Lit100;
  static final SimpleSymbol Lit99;
  static final SimpleSymbol Lit98;
  static final SimpleSymbol Lit97;
  static final SimpleSymbol Lit96;
  static final SimpleSymbol Lit95;
  static final SimpleSymbol Lit94;
  static final SimpleSymbol Lit93;
  static final SimpleSymbol Lit92;
  static final FString Lit91;
  static final SimpleSymbol Lit90;
  static final FString Lit89;
  static final FString Lit88;
  static final FString Lit87;
  static final SimpleSymbol Lit86;
  static final PairWithPosition Lit85;
  static final FString Lit84;
  static final SimpleSymbol Lit83;
  static final FString Lit82;
  static final SimpleSymbol Lit81;
  static final PairWithPosition Lit80;
  static final SimpleSymbol Lit79;
  static final FString Lit78;
  static final SimpleSymbol Lit77;
  static final FString Lit76;
  static final FString Lit75;
  static final SimpleSymbol Lit74;
  static final FString Lit73;
  static final FString Lit72;
  static final SimpleSymbol Lit71;
  static final SimpleSymbol Lit70;
  static final FString Lit69;
  static final FString Lit68;
  static final FString Lit67;
  static final FString Lit66;
  static final SimpleSymbol Lit65;
  static final FString Lit64;
  static final FString Lit63;
  static final SimpleSymbol Lit62;
  static final FString Lit61;
  static final SimpleSymbol Lit60;
  static final SimpleSymbol Lit59;
  static final FString Lit58;
  static final SimpleSymbol Lit57;
  static final FString Lit56;
  static final SimpleSymbol Lit55;
  static final SimpleSymbol Lit54;
  static final SimpleSymbol Lit53;
  static final PairWithPosition Lit52;
  static final SimpleSymbol Lit51;
  static final SimpleSymbol Lit50;
  static final SimpleSymbol Lit49;
  static final SimpleSymbol Lit48;
  static final SimpleSymbol Lit47;
  static final SimpleSymbol Lit46;
  static final SimpleSymbol Lit45;
  static final SimpleSymbol Lit44;
  static final FString Lit43;
  static final IntNum Lit42;
  static final SimpleSymbol Lit41;
  static final SimpleSymbol Lit40;
  static final SimpleSymbol Lit39;
  static final DFloNum Lit38;
  static final SimpleSymbol Lit37;
  static final IntNum Lit36;
  static final SimpleSymbol Lit35;
  static final SimpleSymbol Lit34;
  static final FString Lit33;
  static final FString Lit32;
  static final SimpleSymbol Lit31;
  static final SimpleSymbol Lit30;
  static final FString Lit29;
  static final FString Lit28;
  static final SimpleSymbol Lit27;
  static final SimpleSymbol Lit26;
  static final SimpleSymbol Lit25;
  static final SimpleSymbol Lit24;
  static final FString Lit23;
  static final FString Lit22;
  static final IntNum Lit21;
  static final SimpleSymbol Lit20;
  static final IntNum Lit19;
  static final SimpleSymbol Lit18;
  static final SimpleSymbol Lit17;
  static final FString Lit16;
  static final FString Lit15;
  static final IntNum Lit14;
  static final SimpleSymbol Lit13;
  static final IntNum Lit12;
  static final SimpleSymbol Lit11;
  static final SimpleSymbol Lit10;
  static final IntNum Lit9;
  static final SimpleSymbol Lit8;
  static final SimpleSymbol Lit7;
  static final FString Lit6;
  static final SimpleSymbol Lit5;
  static final SimpleSymbol Lit4;
  static final SimpleSymbol Lit3;
  static final SimpleSymbol Lit2;
  static final SimpleSymbol Lit1;
  static final SimpleSymbol Lit0;
  /**
   * ModuleMethod handles for the form's procedures. Each is created in the constructor with the
   * selector that Screen1$frame switches on.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod $define;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod Scan_device$BeforePicking;
  public final ModuleMethod Scan_device$AfterPicking;
  public final ModuleMethod Disconnect$Click;
  public final ModuleMethod On$Click;
  public final ModuleMethod Off$Click;
  
  /**
   * Names are collected newest first by consing onto the front and then reversed in place before
   * appending, so the symbols a and b give the symbol ab. Every element must be a Symbol, or the
   * cast throws a ClassCastException.
   */
  public static SimpleSymbol symbolAppend(final Object[] argsArray) throws Throwable {
    // Converts each symbol to a string, then joins them with string-append.
    LList names = LList.Empty;
    for (Object rest = LList.makeList(argsArray, 0); rest != LList.Empty; ) {
      final Pair pair = (Pair)rest;
      rest = pair.getCdr();
      names = Pair.make(misc.symbol$To$String((Symbol)pair.getCar()), names);
    }
    return misc.string$To$Symbol((CharSequence)Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
  }
  
  /**
   * This is the value behind *the-null-value*; selector 18 calls it through lambda$Fn1.
   */
  static Object returnNull() {
    return null;
  }
  
  /**
   * dispatchGenericEvent uses this result to build any$ handler names; for a Button it gives
   * Button. A null argument throws a NullPointerException.
   */
  public String getSimpleName(final Object object) {
    return object.getClass().getSimpleName();
  }
  
  /**
   * The classic-mode flag is set before the base Form's onCreate runs.
   */
  @Override
  public void onCreate(final Bundle icicle) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(icicle);
  }
  
  /**
   * Receives every diagnostic message built in this class, including exception messages from run()
   * and failed handlers. Its body does nothing with them.
   */
  public void androidLogForm(final Object message) {
  }
  
  /**
   * Replaces any earlier binding of the same name. It requires run(CallContext) to have created
   * form$Mnenvironment, and it builds the formatted log text on every call.
   */
  public void addToFormEnvironment(final Symbol name, final Object object) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object));
    this.form$Mnenvironment.put(name, object);
  }
  
  /**
   * Returns the bound value, or defaultValue when the environment does not exist yet or the name
   * is unbound. A name bound to null returns null, which looks the same as a null default.
   */
  public Object lookupInFormEnvironment(final Symbol name, Object defaultValue) {
    if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) {
      defaultValue = this.form$Mnenvironment.get(name);
    }
    return defaultValue;
  }
  
  /**
   * The Boolean.FALSE default lets callers such as dispatchGenericEvent test for a missing handler
   * with a plain reference comparison.
   */
  public Object lookupInFormEnvironment(final Symbol name) {
    return this.lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  /**
   * Unlike lookupInFormEnvironment, this has no null check, so form$Mnenvironment must already
   * exist.
   */
  public boolean isBoundInFormEnvironment(final Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }
  
  /**
   * Global variables go into a separate environment named Screen1-global-vars, so lookups in the
   * form environment do not see them.
   */
  public void addToGlobalVarEnvironment(final Symbol name, final Object object) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object));
    this.global$Mnvar$Mnenvironment.put(name, object);
  }
  
  /**
   * Pushes a (component . event) pair; $define later hands each pair to
   * EventDispatcher.registerEventForDelegation.
   */
  public void addToEvents(final Object componentName, final Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }
  
  /**
   * The descriptor layout is (container type name thunk), and $define reads the parts with car,
   * cadr, caddr and cadddr. The container and name are symbols, and the type is a class-name
   * string.
   */
  public void addToComponents(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }
  
  /**
   * Stores a (var thunk) pair; $define later calls the thunk and binds its result under var in the
   * global-variable environment.
   */
  public void addToGlobalVars(final Object var, final Object valThunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }
  
  /**
   * $define forces these thunks before any queued component is created.
   */
  public void addToFormDoAfterCreation(final Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  
  /**
   * A null error is passed on as null rather than turned into the string "null".
   */
  public void sendError(final Object error) {
    RetValManager.sendError((error == null) ? null : error.toString());
  }
  
  /**
   * Builds an alert from an exception and shows it through RuntimeErrorAlert. Any failure inside
   * is rethrown unchecked through rethrow.
   */
  public void processException(final Object ex) {
    try {
      // GetNamedPart finds the getMessage part of the exception and applyToArgs calls it, so any
      // Throwable works here.
      final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Screen1.Lit1));
      RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Returns true only when the handler runs without throwing. The registered name must be bound to
   * this very component object; if it is bound to another object, the event is ignored. If the
   * name is unbound, the event is unregistered from delegation, and false is returned in every
   * path that does not end with a successful handler call.
   */
  @Override
  public boolean dispatchEvent(final Component componentObject, final String registeredComponentName, final String eventName, final Object[] args) {
    // The registered name becomes a symbol so the component bound under it in the form environment
    // can be compared with the sender.
    final SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    if (this.isBoundInFormEnvironment(registeredObject)) {
      if (this.lookupInFormEnvironment(registeredObject) != componentObject) {
        return false;
      }
      // The handler gets the event arguments as a Scheme list built from the array, in their
      // original order.
      final Object handler = this.lookupHandler(registeredComponentName, eventName);
      try {
        Scheme.apply.apply2(handler, LList.makeList(args, 0));
        return true;
      }
      catch (PermissionException ex) {
        ex.printStackTrace();
        // A PermissionNeeded event raised by the form itself goes to the error alert. Any other
        // permission failure is reported through PermissionDenied with the permission that was
        // needed.
        if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
          this.processException(ex);
        }
        else {
          this.PermissionDenied(componentObject, eventName, ex.getPermissionNeeded());
        }
        return false;
      }
      catch (Throwable t) {
        this.androidLogForm(t.getMessage());
        t.printStackTrace();
        this.processException(t);
        return false;
      }
    }
    else {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return false;
  }
  
  /**
   * Looks up a handler named any$<simple class name>$<event>, for example any$Button$Click for a
   * Button's Click, and returns at once if none is bound. The handler receives the component, then
   * the notAlreadyHandled flag as a Boolean, then the event arguments. Failures are handled as in
   * dispatchEvent, but nothing is returned.
   */
  @Override
  public void dispatchGenericEvent(final Component componentObject, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
    final SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", this.getSimpleName(componentObject), "$", eventName }));
    final Object handler = this.lookupInFormEnvironment(handlerSymbol);
    if (handler == Boolean.FALSE) {
      return;
    }
    try {
      Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
    }
    catch (PermissionException ex) {
      ex.printStackTrace();
      if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
        this.processException(ex);
      }
      else {
        this.PermissionDenied(componentObject, eventName, ex.getPermissionNeeded());
      }
    }
    catch (Throwable t) {
      this.androidLogForm(t.getMessage());
      t.printStackTrace();
      this.processException(t);
    }
  }
  
  /**
   * A null component or event name is passed on as null instead of being converted with toString.
   * The result is Boolean.FALSE when no handler is bound.
   */
  public Object lookupHandler(final Object componentName, final Object eventName) {
    return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName != null) ? eventName.toString() : null)));
  }
  
  /**
   * Runs the top-level code, publishes this form in the static Screen1 field, binds it under the
   * symbol Screen1, registers the queued events and then builds the screen. Components are created
   * in queue order so each container exists before its children. Global variables are evaluated
   * after the components, and property initializers run before callInitialize. A YailRuntimeError
   * in any build step is shown through processException and skips the remaining steps.
   */
  @Override
  public void $define() {
    try {
      // Scheme is made the default language before run() evaluates the top-level code.
      Language.setDefaults(Scheme.getInstance());
      try {
        this.run();
      }
      catch (Exception exception) {
        // A failure in run() is reported, but $define keeps going with whatever had been queued
        // before the failure.
        this.androidLogForm(exception.getMessage());
        this.processException(exception);
      }
      // Assigned only after run(), which clears it, so code executed during run() sees null in
      // this field.
      Screen1 = this;
      this.addToFormEnvironment(Screen1.Lit0, this);
      // Because this list is not reversed, events are registered newest first.
      for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair)events).getCdr()) {
        final Object eventInfo = ((Pair)events).getCar();
        final Object componentName = lists.car.apply1(eventInfo);
        final String registeredName = (componentName == null) ? null : componentName.toString();
        final Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, registeredName, (eventName == null) ? null : eventName.toString());
      }
      try {
        // A reversed copy restores the order in which run(CallContext) queued the components, and
        // the three loops below walk that same list.
        final LList components = lists.reverse(this.components$Mnto$Mncreate);
        // *the-null-value* is queued at this point, after run(CallContext) has reset the list, so
        // the globals loop below binds it to null through returnNull.
        this.addToGlobalVars(Screen1.Lit2, Screen1.lambda$Fn1);
        // Outside the REPL this is where the Promise for the screen's AppName and Title is forced,
        // before any component exists.
        for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair)thunks).getCdr()) {
          misc.force(((Pair)thunks).getCar());
        }
        // Create each component inside its container and bind it by name.
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
          final Object componentInfo = ((Pair)descriptors).getCar();
          final Object componentName = lists.caddr.apply1(componentInfo);
          final Object componentType = lists.cadr.apply1(componentInfo);
          // The container is found by symbol in the form environment. It must be the form, bound
          // under Screen1 above, or a component created earlier in this loop; a missing container
          // yields Boolean.FALSE.
          final Object componentContainer = this.lookupInFormEnvironment((Symbol)lists.car.apply1(componentInfo));
          // Invoke.make constructs the class named by the type string and passes the container to
          // it, for example a Button inside HorizontalArrangement2.
          final Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Writes the new object into the Java field with the same name, which is why the field
          // names must match the symbols.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          this.addToFormEnvironment((Symbol)componentName, componentObject);
        }
        // Global values are computed after all components exist, in the order they were added.
        for (Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate); varValPairs != LList.Empty; varValPairs = ((Pair)varValPairs).getCdr()) {
          final Object varVal = ((Pair)varValPairs).getCar();
          final Object var = lists.car.apply1(varVal);
          final Object valThunk = lists.cadr.apply1(varVal);
          this.addToGlobalVarEnvironment((Symbol)var, Scheme.applyToArgs.apply1(valThunk));
        }
        // Run the property initializers of the components.
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
          final Object componentInfo = ((Pair)descriptors).getCar();
          final Object initThunk = lists.cadddr.apply1(componentInfo);
          // Boolean.FALSE marks a component without an initializer, such as
          // HorizontalArrangement2, BluetoothClient1 and Clock1.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
          final Object componentInfo = ((Pair)descriptors).getCar();
          final Object componentName = lists.caddr.apply1(componentInfo);
          // Reads each component back through its field by name and passes it to the base Form's
          // callInitialize.
          this.callInitialize(SlotGet.field.apply2(this, componentName));
        }
      }
      catch (YailRuntimeError exception) {
        // Only YailRuntimeError is caught here; any other throwable reaches the outer catch and is
        // rethrown unchecked.
        this.processException(exception);
      }
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Runs the top-level code with the context's output swapped for VoidConsumer. The original
   * consumer and any throwable caught are then handed to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    final CallContext instance = CallContext.getInstance();
    final Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable runCleanup;
    try {
      this.run(instance);
      runCleanup = null;
    }
    catch (Throwable t) {
      runCleanup = t;
    }
    ModuleBody.runCleanup(instance, runCleanup, consumer);
  }
  
  /**
   * Resets all form state, then declares each component in screen order with its container, its
   * handler bindings and its event registrations. Each declaration tests *this-is-the-repl*. In
   * the REPL the runtime creates the component with its Repl thunk, binds the handler and
   * registers the event at once. Otherwise the same facts are queued through the add methods for
   * $define.
   */
  public void run(final CallContext callContext) throws Throwable {
    // The REPL branches write their results to this consumer, which run() has already replaced
    // with VoidConsumer.
    final Consumer consumer = callContext.consumer;
    ((Runnable)require.find("com.google.youngandroid.runtime")).run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the form symbol: Screen1 and Screen1-global-vars.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(Screen1.Lit0));
    final FString globalVarsName = strings.stringAppend(new Object[] { misc.symbol$To$String(Screen1.Lit0), "-global-vars" });
    this.global$Mnvar$Mnenvironment = Environment.make((globalVarsName == null) ? null : globalVarsName.toString());
    // The static reference is cleared here so it stays null until $define publishes it.
    Screen1 = null;
    this.form$Mnname$Mnsymbol = Screen1.Lit0;
    // The queues start empty on each run, so running this method again does not duplicate queued
    // work.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable)require.find("com.google.youngandroid.runtime")).run();
    // Any value of *this-is-the-repl* other than Boolean.FALSE selects the immediate REPL path,
    // and it is read again at each declaration.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(Screen1.Lit0, Screen1.Lit3, "light_control", Screen1.Lit4);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(Screen1.Lit0, Screen1.Lit5, "Screen1", Screen1.Lit4), consumer);
    }
    else {
      // Outside the REPL the screen properties are wrapped in a Promise, which $define forces
      // before creating components.
      this.addToFormDoAfterCreation(new Promise(Screen1.lambda$Fn2));
    }
    // TableArrangement1 sits directly in the form. The container symbols passed to later
    // declarations build the tree: VerticalArrangement1 goes inside TableArrangement1, and logo
    // goes inside VerticalArrangement1.
    this.TableArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit0, Screen1.Lit6, Screen1.Lit7, Screen1.lambda$Fn3), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit0, Screen1.Lit15, Screen1.Lit7, Screen1.lambda$Fn4);
    }
    this.VerticalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit7, Screen1.Lit16, Screen1.Lit17, Screen1.lambda$Fn5), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit7, Screen1.Lit22, Screen1.Lit17, Screen1.lambda$Fn6);
    }
    this.logo = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit17, Screen1.Lit23, Screen1.Lit24, Screen1.lambda$Fn7), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit17, Screen1.Lit28, Screen1.Lit24, Screen1.lambda$Fn8);
    }
    this.VerticalArrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit0, Screen1.Lit29, Screen1.Lit30, Screen1.lambda$Fn9), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit0, Screen1.Lit32, Screen1.Lit30, Screen1.lambda$Fn10);
    }
    // The picker sits in VerticalArrangement2, which sits directly in the form.
    this.Scan_device = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit30, Screen1.Lit33, Screen1.Lit34, Screen1.lambda$Fn11), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit30, Screen1.Lit43, Screen1.Lit34, Screen1.lambda$Fn12);
    }
    // BeforePicking and AfterPicking are handled the same way: the handler procedure is bound
    // under its full name, such as Scan_device$BeforePicking, and a (Scan_device . event) pair is
    // queued for registration.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.Lit48, this.Scan_device$BeforePicking);
    }
    else {
      this.addToFormEnvironment(Screen1.Lit48, this.Scan_device$BeforePicking);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Scan_device", "BeforePicking");
    }
    else {
      this.addToEvents(Screen1.Lit34, Screen1.Lit49);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.Lit54, this.Scan_device$AfterPicking);
    }
    else {
      this.addToFormEnvironment(Screen1.Lit54, this.Scan_device$AfterPicking);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Scan_device", "AfterPicking");
    }
    else {
      this.addToEvents(Screen1.Lit34, Screen1.Lit55);
    }
    // The Disconnect button shares VerticalArrangement2 with the picker, and its Click handler is
    // bound under Disconnect$Click.
    this.Disconnect = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit30, Screen1.Lit56, Screen1.Lit57, Screen1.lambda$Fn13), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit30, Screen1.Lit58, Screen1.Lit57, Screen1.lambda$Fn14);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.Lit59, this.Disconnect$Click);
    }
    else {
      this.addToFormEnvironment(Screen1.Lit59, this.Disconnect$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Disconnect", "Click");
    }
    else {
      this.addToEvents(Screen1.Lit57, Screen1.Lit60);
    }
    // HorizontalArrangement1 holds the Status caption and the status label that the handlers
    // update.
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit0, Screen1.Lit61, Screen1.Lit62, Screen1.lambda$Fn15), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit0, Screen1.Lit63, Screen1.Lit62, Screen1.lambda$Fn16);
    }
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit62, Screen1.Lit64, Screen1.Lit65, Screen1.lambda$Fn17), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit62, Screen1.Lit66, Screen1.Lit65, Screen1.lambda$Fn18);
    }
    // The label's Java field and its symbol are both status; the handlers set its Text to
    // Connected or Disconnected.
    this.status = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit62, Screen1.Lit67, Screen1.Lit53, Screen1.lambda$Fn19), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit62, Screen1.Lit68, Screen1.Lit53, Screen1.lambda$Fn20);
    }
    this.Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit0, Screen1.Lit69, Screen1.Lit70, Screen1.lambda$Fn21), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit0, Screen1.Lit72, Screen1.Lit70, Screen1.lambda$Fn22);
    }
    // HorizontalArrangement2 has no property initializer, so Boolean.FALSE is passed in place of a
    // thunk.
    this.HorizontalArrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit0, Screen1.Lit73, Screen1.Lit74, Boolean.FALSE), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit0, Screen1.Lit75, Screen1.Lit74, Boolean.FALSE);
    }
    // On and Off both register the Click event but bind different handler names, On$Click and
    // Off$Click.
    this.On = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit74, Screen1.Lit76, Screen1.Lit77, Screen1.lambda$Fn23), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit74, Screen1.Lit78, Screen1.Lit77, Screen1.lambda$Fn24);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.Lit81, this.On$Click);
    }
    else {
      this.addToFormEnvironment(Screen1.Lit81, this.On$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "On", "Click");
    }
    else {
      this.addToEvents(Screen1.Lit77, Screen1.Lit60);
    }
    this.Off = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit74, Screen1.Lit82, Screen1.Lit83, Screen1.lambda$Fn25), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit74, Screen1.Lit84, Screen1.Lit83, Screen1.lambda$Fn26);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.Lit86, this.Off$Click);
    }
    else {
      this.addToFormEnvironment(Screen1.Lit86, this.Off$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Off", "Click");
    }
    else {
      this.addToEvents(Screen1.Lit83, Screen1.Lit60);
    }
    // BluetoothClient1 and Clock1 are placed in the form itself and get no initializer.
    this.BluetoothClient1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit0, Screen1.Lit87, Screen1.Lit45, Boolean.FALSE), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit0, Screen1.Lit88, Screen1.Lit45, Boolean.FALSE);
    }
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.Lit0, Screen1.Lit89, Screen1.Lit90, Boolean.FALSE), consumer);
    }
    else {
      this.addToComponents(Screen1.Lit0, Screen1.Lit91, Screen1.Lit90, Boolean.FALSE);
    }
    // The runtime is initialized after every declaration has been made or queued.
    runtime.initRuntime();
  }
  
  /**
   * Sets AppName and Title on the form, each coerced as text. Like every initializer here, it
   * returns the result of its last setter.
   */
  static Object initScreenProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit0, Screen1.Lit3, "light_control", Screen1.Lit4);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit0, Screen1.Lit5, "Screen1", Screen1.Lit4);
  }
  
  /**
   * Each Repl initializer has the same body as its plain twin. The REPL path hands the Repl thunk
   * to addComponentWithinRepl, and the queued path stores the plain one.
   */
  static Object initTableArrangement1Repl() throws Throwable {
    // Sets 3 columns, 1 row and a Width of -2, each coerced as a number.
    runtime.setAndCoerceProperty$Ex(Screen1.Lit7, Screen1.Lit8, Screen1.Lit9, Screen1.Lit10);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit7, Screen1.Lit11, Screen1.Lit12, Screen1.Lit10);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit7, Screen1.Lit13, Screen1.Lit14, Screen1.Lit10);
  }
  
  static Object initTableArrangement1() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit7, Screen1.Lit8, Screen1.Lit9, Screen1.Lit10);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit7, Screen1.Lit11, Screen1.Lit12, Screen1.Lit10);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit7, Screen1.Lit13, Screen1.Lit14, Screen1.Lit10);
  }
  
  static Object initVerticalArrangement1Repl() throws Throwable {
    // Places the arrangement at column 2, row 0.
    runtime.setAndCoerceProperty$Ex(Screen1.Lit17, Screen1.Lit18, Screen1.Lit19, Screen1.Lit10);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit17, Screen1.Lit20, Screen1.Lit21, Screen1.Lit10);
  }
  
  static Object initVerticalArrangement1() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit17, Screen1.Lit18, Screen1.Lit19, Screen1.Lit10);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit17, Screen1.Lit20, Screen1.Lit21, Screen1.Lit10);
  }
  
  static Object initLogoRepl() throws Throwable {
    // Sets the Picture to the file name app_logo.png and coerces ScalePictureToFit as a boolean.
    runtime.setAndCoerceProperty$Ex(Screen1.Lit24, Screen1.Lit25, "app_logo.png", Screen1.Lit4);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit24, Screen1.Lit26, Boolean.TRUE, Screen1.Lit27);
  }
  
  static Object initLogo() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit24, Screen1.Lit25, "app_logo.png", Screen1.Lit4);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit24, Screen1.Lit26, Boolean.TRUE, Screen1.Lit27);
  }
  
  static Object initVerticalArrangement2Repl() throws Throwable {
    // Sets AlignHorizontal to 3, coerced as a number.
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit30, Screen1.Lit31, Screen1.Lit9, Screen1.Lit10);
  }
  
  static Object initVerticalArrangement2() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit30, Screen1.Lit31, Screen1.Lit9, Screen1.Lit10);
  }
  
  static Object initScanDeviceRepl() throws Throwable {
    // Sets the background colour from Lit36, a font size of 16.0, typeface 1, the caption Scan for
    // my Lamp and the text colour from Lit42.
    runtime.setAndCoerceProperty$Ex(Screen1.Lit34, Screen1.Lit35, Screen1.Lit36, Screen1.Lit10);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit34, Screen1.Lit37, Screen1.Lit38, Screen1.Lit10);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit34, Screen1.Lit39, Screen1.Lit12, Screen1.Lit10);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit34, Screen1.Lit40, "Scan for my Lamp", Screen1.Lit4);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit34, Screen1.Lit41, Screen1.Lit42, Screen1.Lit10);
  }
  
  static Object initScanDevice() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit34, Screen1.Lit35, Screen1.Lit36, Screen1.Lit10);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit34, Screen1.Lit37, Screen1.Lit38, Screen1.Lit10);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit34, Screen1.Lit39, Screen1.Lit12, Screen1.Lit10);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit34, Screen1.Lit40, "Scan for my Lamp", Screen1.Lit4);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit34, Screen1.Lit41, Screen1.Lit42, Screen1.Lit10);
  }
  
  /**
   * Fills the picker's Elements from BluetoothClient1's AddressesAndNames, coerced as a list, so
   * the list shows the client's devices at the time of picking.
   */
  public Object Scan_device$BeforePicking() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit34, Screen1.Lit44, runtime.getProperty$1(Screen1.Lit45, Screen1.Lit46), Screen1.Lit47);
  }
  
  /**
   * Calls BluetoothClient1.Connect with the picker's Selection. Only a result other than
   * Boolean.FALSE sets status to Connected; otherwise Values.empty is returned and status keeps
   * its previous text.
   */
  public Object Scan_device$AfterPicking() throws Throwable {
    runtime.setThisForm();
    return (runtime.callComponentMethod(Screen1.Lit45, Screen1.Lit50, LList.list1(runtime.getProperty$1(Screen1.Lit34, Screen1.Lit51)), Screen1.Lit52) != Boolean.FALSE) ? runtime.setAndCoerceProperty$Ex(Screen1.Lit53, Screen1.Lit40, "Connected", Screen1.Lit4) : Values.empty;
  }
  
  static Object initDisconnectRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit57, Screen1.Lit40, "Disconnect", Screen1.Lit4);
  }
  
  static Object initDisconnect() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit57, Screen1.Lit40, "Disconnect", Screen1.Lit4);
  }
  
  /**
   * Lit57 serves both as the button's name and as the client method name. The status is set to
   * Disconnected without checking the result of that call.
   */
  public Object Disconnect$Click() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(Screen1.Lit45, Screen1.Lit57, LList.Empty, LList.Empty);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit53, Screen1.Lit40, "Disconnected", Screen1.Lit4);
  }
  
  static Object initHorizontalArrangement1Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit62, Screen1.Lit31, Screen1.Lit9, Screen1.Lit10);
  }
  
  static Object initHorizontalArrangement1() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit62, Screen1.Lit31, Screen1.Lit9, Screen1.Lit10);
  }
  
  static Object initLabel1Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit65, Screen1.Lit40, "Status", Screen1.Lit4);
  }
  
  static Object initLabel1() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit65, Screen1.Lit40, "Status", Screen1.Lit4);
  }
  
  static Object initStatusRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit53, Screen1.Lit40, "Not connected", Screen1.Lit4);
  }
  
  static Object initStatus() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit53, Screen1.Lit40, "Not connected", Screen1.Lit4);
  }
  
  static Object initLabel2Repl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit70, Screen1.Lit40, "Controls", Screen1.Lit4);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit70, Screen1.Lit71, Screen1.Lit12, Screen1.Lit10);
  }
  
  static Object initLabel2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit70, Screen1.Lit40, "Controls", Screen1.Lit4);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit70, Screen1.Lit71, Screen1.Lit12, Screen1.Lit10);
  }
  
  static Object initOnRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit77, Screen1.Lit40, "Turn on", Screen1.Lit4);
  }
  
  static Object initOn() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit77, Screen1.Lit40, "Turn on", Screen1.Lit4);
  }
  
  /**
   * Sends the text 1 through BluetoothClient1's SendText with an argument type list of text, and
   * returns the call's result.
   */
  public Object On$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(Screen1.Lit45, Screen1.Lit79, LList.list1("1"), Screen1.Lit80);
  }
  
  static Object initOffRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit83, Screen1.Lit40, "Turn off", Screen1.Lit4);
  }
  
  static Object initOff() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit83, Screen1.Lit40, "Turn off", Screen1.Lit4);
  }
  
  /**
   * Differs from On$Click only in the text sent, which is 0, and its own copy of the type list.
   */
  public Object Off$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(Screen1.Lit45, Screen1.Lit79, LList.list1("0"), Screen1.Lit85);
  }
  
  /**
   * Registers the module, creates one shared frame that points back at this form, and builds every
   * ModuleMethod with its selector. The selector numbers must stay in step with the switch cases
   * in Screen1$frame; for example, 46 must call On$Click there.
   */
  public Screen1() {
    ModuleInfo.register(this);
    final Screen1$frame screen1$frame = new Screen1$frame();
    screen1$frame.form = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(screen1$frame, 1, Screen1.Lit92, 4097);
    this.onCreate = new ModuleMethod(screen1$frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(screen1$frame, 3, Screen1.Lit93, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(screen1$frame, 4, Screen1.Lit94, 8194);
    // Selector 5 is reachable with one or two arguments, and the frame handles both counts.
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(screen1$frame, 5, Screen1.Lit95, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(screen1$frame, 7, Screen1.Lit96, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(screen1$frame, 8, Screen1.Lit97, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(screen1$frame, 9, Screen1.Lit98, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(screen1$frame, 10, Screen1.Lit99, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(screen1$frame, 11, Screen1.Lit100, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(screen1$frame, 12, Screen1.Lit101, 4097);
    this.send$Mnerror = new ModuleMethod(screen1$frame, 13, Screen1.Lit102, 4097);
    this.process$Mnexception = new ModuleMethod(screen1$frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(screen1$frame, 15, Screen1.Lit103, 16388);
    this.dispatchGenericEvent = new ModuleMethod(screen1$frame, 16, Screen1.Lit104, 16388);
    this.lookup$Mnhandler = new ModuleMethod(screen1$frame, 17, Screen1.Lit105, 8194);
    // This thunk backs *the-null-value*, and it alone carries a source-location property.
    final ModuleMethod nullThunk = new ModuleMethod(screen1$frame, 18, null, 0);
    nullThunk.setProperty("source-location", "/tmp/runtime6562176845209398279.scm:622");
    Screen1.lambda$Fn1 = nullThunk;
    this.$define = new ModuleMethod(screen1$frame, 19, "$define", 0);
    Screen1.lambda$Fn2 = new ModuleMethod(screen1$frame, 20, null, 0);
    Screen1.lambda$Fn3 = new ModuleMethod(screen1$frame, 21, null, 0);
    Screen1.lambda$Fn4 = new ModuleMethod(screen1$frame, 22, null, 0);
    Screen1.lambda$Fn5 = new ModuleMethod(screen1$frame, 23, null, 0);
    Screen1.lambda$Fn6 = new ModuleMethod(screen1$frame, 24, null, 0);
    Screen1.lambda$Fn7 = new ModuleMethod(screen1$frame, 25, null, 0);
    Screen1.lambda$Fn8 = new ModuleMethod(screen1$frame, 26, null, 0);
    Screen1.lambda$Fn9 = new ModuleMethod(screen1$frame, 27, null, 0);
    Screen1.lambda$Fn10 = new ModuleMethod(screen1$frame, 28, null, 0);
    Screen1.lambda$Fn11 = new ModuleMethod(screen1$frame, 29, null, 0);
    Screen1.lambda$Fn12 = new ModuleMethod(screen1$frame, 30, null, 0);
    // Each handler's name is the symbol it is bound under in run(CallContext), such as
    // Scan_device$BeforePicking.
    this.Scan_device$BeforePicking = new ModuleMethod(screen1$frame, 31, Screen1.Lit48, 0);
    this.Scan_device$AfterPicking = new ModuleMethod(screen1$frame, 32, Screen1.Lit54, 0);
    Screen1.lambda$Fn13 = new ModuleMethod(screen1$frame, 33, null, 0);
    Screen1.lambda$Fn14 = new ModuleMethod(screen1$frame, 34, null, 0);
    this.Disconnect$Click = new ModuleMethod(screen1$frame, 35, Screen1.Lit59, 0);
    Screen1.lambda$Fn15 = new ModuleMethod(screen1$frame, 36, null, 0);
    Screen1.lambda$Fn16 = new ModuleMethod(screen1$frame, 37, null, 0);
    Screen1.lambda$Fn17 = new ModuleMethod(screen1$frame, 38, null, 0);
    Screen1.lambda$Fn18 = new ModuleMethod(screen1$frame, 39, null, 0);
    Screen1.lambda$Fn19 = new ModuleMethod(screen1$frame, 40, null, 0);
    Screen1.lambda$Fn20 = new ModuleMethod(screen1$frame, 41, null, 0);
    Screen1.lambda$Fn21 = new ModuleMethod(screen1$frame, 42, null, 0);
    Screen1.lambda$Fn22 = new ModuleMethod(screen1$frame, 43, null, 0);
    Screen1.lambda$Fn23 = new ModuleMethod(screen1$frame, 44, null, 0);
    Screen1.lambda$Fn24 = new ModuleMethod(screen1$frame, 45, null, 0);
    this.On$Click = new ModuleMethod(screen1$frame, 46, Screen1.Lit81, 0);
    Screen1.lambda$Fn25 = new ModuleMethod(screen1$frame, 47, null, 0);
    Screen1.lambda$Fn26 = new ModuleMethod(screen1$frame, 48, null, 0);
    this.Off$Click = new ModuleMethod(screen1$frame, 49, Screen1.Lit86, 0);
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // The cast to T has no effect at run time, so the original throwable is thrown unchanged
    // whether or not it is checked. The RuntimeException return type lets callers write throw
    // rethrow(x).
    throw (T)thrown;
  }
  
  static {
    // Each symbol goes through readResolve to get the shared instance for that name. Lit4 is
    // created before Lit85, Lit80 and Lit52 because those one-element lists contain it.
    try {
      Lit105 = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      Lit104 = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      Lit103 = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      Lit102 = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      Lit101 = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      Lit100 = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      Lit99 = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      Lit98 = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      Lit97 = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      Lit96 = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      Lit95 = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      Lit94 = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      Lit93 = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      Lit92 = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      Lit91 = new FString("com.google.appinventor.components.runtime.Clock");
      Lit90 = (SimpleSymbol)new SimpleSymbol("Clock1").readResolve();
      Lit89 = new FString("com.google.appinventor.components.runtime.Clock");
      Lit88 = new FString("com.google.appinventor.components.runtime.BluetoothClient");
      Lit87 = new FString("com.google.appinventor.components.runtime.BluetoothClient");
      Lit86 = (SimpleSymbol)new SimpleSymbol("Off$Click").readResolve();
      Lit4 = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      Lit85 = PairWithPosition.make(Lit4, LList.Empty, "/tmp/1560618139915_0.0017984699056650122-0/youngandroidproject/../src/valvadex/ai_appuser/light_control/Screen1.yail", 532562);
      Lit84 = new FString("com.google.appinventor.components.runtime.Button");
      Lit83 = (SimpleSymbol)new SimpleSymbol("Off").readResolve();
      Lit82 = new FString("com.google.appinventor.components.runtime.Button");
      Lit81 = (SimpleSymbol)new SimpleSymbol("On$Click").readResolve();
      Lit80 = PairWithPosition.make(Lit4, LList.Empty, "/tmp/1560618139915_0.0017984699056650122-0/youngandroidproject/../src/valvadex/ai_appuser/light_control/Screen1.yail", 495698);
      Lit79 = (SimpleSymbol)new SimpleSymbol("SendText").readResolve();
      Lit78 = new FString("com.google.appinventor.components.runtime.Button");
      Lit77 = (SimpleSymbol)new SimpleSymbol("On").readResolve();
      Lit76 = new FString("com.google.appinventor.components.runtime.Button");
      Lit75 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      Lit74 = (SimpleSymbol)new SimpleSymbol("HorizontalArrangement2").readResolve();
      Lit73 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      Lit72 = new FString("com.google.appinventor.components.runtime.Label");
      Lit71 = (SimpleSymbol)new SimpleSymbol("TextAlignment").readResolve();
      Lit70 = (SimpleSymbol)new SimpleSymbol("Label2").readResolve();
      Lit69 = new FString("com.google.appinventor.components.runtime.Label");
      Lit68 = new FString("com.google.appinventor.components.runtime.Label");
      Lit67 = new FString("com.google.appinventor.components.runtime.Label");
      Lit66 = new FString("com.google.appinventor.components.runtime.Label");
      Lit65 = (SimpleSymbol)new SimpleSymbol("Label1").readResolve();
      Lit64 = new FString("com.google.appinventor.components.runtime.Label");
      Lit63 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      Lit62 = (SimpleSymbol)new SimpleSymbol("HorizontalArrangement1").readResolve();
      Lit61 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      Lit60 = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
      Lit59 = (SimpleSymbol)new SimpleSymbol("Disconnect$Click").readResolve();
      Lit58 = new FString("com.google.appinventor.components.runtime.Button");
      Lit57 = (SimpleSymbol)new SimpleSymbol("Disconnect").readResolve();
      Lit56 = new FString("com.google.appinventor.components.runtime.Button");
      Lit55 = (SimpleSymbol)new SimpleSymbol("AfterPicking").readResolve();
      Lit54 = (SimpleSymbol)new SimpleSymbol("Scan_device$AfterPicking").readResolve();
      Lit53 = (SimpleSymbol)new SimpleSymbol("status").readResolve();
      Lit52 = PairWithPosition.make(Lit4, LList.Empty, "/tmp/1560618139915_0.0017984699056650122-0/youngandroidproject/../src/valvadex/ai_appuser/light_control/Screen1.yail", 278648);
      Lit51 = (SimpleSymbol)new SimpleSymbol("Selection").readResolve();
      Lit50 = (SimpleSymbol)new SimpleSymbol("Connect").readResolve();
      Lit49 = (SimpleSymbol)new SimpleSymbol("BeforePicking").readResolve();
      Lit48 = (SimpleSymbol)new SimpleSymbol("Scan_device$BeforePicking").readResolve();
      Lit47 = (SimpleSymbol)new SimpleSymbol("list").readResolve();
      Lit46 = (SimpleSymbol)new SimpleSymbol("AddressesAndNames").readResolve();
      Lit45 = (SimpleSymbol)new SimpleSymbol("BluetoothClient1").readResolve();
      Lit44 = (SimpleSymbol)new SimpleSymbol("Elements").readResolve();
      Lit43 = new FString("com.google.appinventor.components.runtime.ListPicker");
      Lit42 = IntNum.make(new int[] { -256, 0 });
      Lit41 = (SimpleSymbol)new SimpleSymbol("TextColor").readResolve();
      Lit40 = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      Lit39 = (SimpleSymbol)new SimpleSymbol("FontTypeface").readResolve();
      Lit38 = DFloNum.make(16);
      Lit37 = (SimpleSymbol)new SimpleSymbol("FontSize").readResolve();
      Lit36 = IntNum.make(new int[] { -16776961, 0 });
      Lit35 = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
      Lit34 = (SimpleSymbol)new SimpleSymbol("Scan_device").readResolve();
      Lit33 = new FString("com.google.appinventor.components.runtime.ListPicker");
      Lit32 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      Lit31 = (SimpleSymbol)new SimpleSymbol("AlignHorizontal").readResolve();
      Lit30 = (SimpleSymbol)new SimpleSymbol("VerticalArrangement2").readResolve();
      Lit29 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      Lit28 = new FString("com.google.appinventor.components.runtime.Image");
      Lit27 = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      Lit26 = (SimpleSymbol)new SimpleSymbol("ScalePictureToFit").readResolve();
      Lit25 = (SimpleSymbol)new SimpleSymbol("Picture").readResolve();
      Lit24 = (SimpleSymbol)new SimpleSymbol("logo").readResolve();
      Lit23 = new FString("com.google.appinventor.components.runtime.Image");
      Lit22 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      Lit21 = IntNum.make(0);
      Lit20 = (SimpleSymbol)new SimpleSymbol("Row").readResolve();
      Lit19 = IntNum.make(2);
      Lit18 = (SimpleSymbol)new SimpleSymbol("Column").readResolve();
      Lit17 = (SimpleSymbol)new SimpleSymbol("VerticalArrangement1").readResolve();
      Lit16 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      Lit15 = new FString("com.google.appinventor.components.runtime.TableArrangement");
      Lit14 = IntNum.make(-2);
      Lit13 = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      Lit12 = IntNum.make(1);
      Lit11 = (SimpleSymbol)new SimpleSymbol("Rows").readResolve();
      Lit10 = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      Lit9 = IntNum.make(3);
      Lit8 = (SimpleSymbol)new SimpleSymbol("Columns").readResolve();
      Lit7 = (SimpleSymbol)new SimpleSymbol("TableArrangement1").readResolve();
      Lit6 = new FString("com.google.appinventor.components.runtime.TableArrangement");
      Lit5 = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      Lit3 = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      Lit2 = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      Lit1 = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      Lit0 = (SimpleSymbol)new SimpleSymbol("Screen1").readResolve();
    }
    catch (Throwable undeclared) {
      // Any failure while building these constants is rethrown unchecked, so class initialization
      // fails.
      throw rethrow(undeclared);
    }
  }
}
