/*
 * Routes calls to the form's Scheme-visible procedures into Java methods of Screen1, keyed by the
 * integer selector each ModuleMethod received in the Screen1 constructor. For each call a matchN
 * method checks the argument count and any required types, stores the arguments in the
 * CallContext, sets pc to the count and returns 0 on a match. The applyN method with the same
 * count then casts the arguments and calls into the form. Selector 5 appears under both one and
 * two arguments, so lookup-in-form-environment takes an optional default. The form field is the
 * only state and must be set before any case that calls an instance method.
 */
package valvadex.ai_jmiranda.light_control;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1$frame extends ModuleBody {
    /**
     * Set by the Screen1 constructor right after it creates this frame. It stays null before that,
     * so any case that calls an instance method on the form would throw a NullPointerException if
     * it ran earlier.
     */
    Screen1 form;

    /**
     * Accepts zero-argument calls for selector 18 (the null-value thunk), 19 ($define) and 20
     * through 49, which cover the property initializers and event handlers. Every other selector
     * is passed to ModuleBody. A pc of 0 records that no arguments were stored, which selects
     * apply0.
     */
    @Override
    public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 19: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 18: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            // Selectors 20 to 49 need no argument checks because none of these procedures takes an
            // argument.
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            default: {
                return super.match0(moduleMethod, callContext);
            }
        }
    }

    /**
     * Matches one-argument calls. Selector 2 requires a Bundle, and selectors 5 and 7 require a
     * Symbol; a failed test breaks out to the -786431 result. Selectors 1, 3, 12, 13 and 14 accept
     * any object. A pc of 1 selects apply1.
     */
    @Override
    public int match1(final ModuleMethod moduleMethod, final Object value1, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 2: {
                // This type test mirrors the cast in apply1, so a wrong argument is rejected
                // during matching rather than by a ClassCastException during the call.
                if (value1 instanceof Bundle) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                break;
            }
            case 3: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 5: {
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                break;
            }
            case 7: {
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                break;
            }
            case 12: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 14: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 13: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            default: {
                return super.match1(moduleMethod, value1, callContext);
            }
        }
        // This line is reached only through a break from a failed type test in case 2, 5 or 7. The
        // same code marks a first-argument mismatch in match2 and match4.
        return -786431;
    }

    /**
     * Matches two-argument calls. Selectors 4, 5 and 8 need a Symbol as the first argument and
     * return -786431 otherwise. Selectors 9, 11 and 17 store both values unchecked. Selector 5
     * here is the lookup that takes a default value as its second argument.
     */
    @Override
    public int match2(final ModuleMethod moduleMethod, final Object value1, final Object value2, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 11: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 8: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 5: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 17: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 4: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 9: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            default: {
                return super.match2(moduleMethod, value1, value2, callContext);
            }
        }
    }

    /**
     * Matches four-argument calls for the two event-dispatch entries and add-to-components. A
     * failed check returns a code that rises by one with the argument position: -786431 for the
     * first, -786430 for the second, -786429 for the third and -786428 for the fourth. For
     * example, selector 15 with a non-String event name as the third argument returns -786429.
     */
    @Override
    public int match4(final ModuleMethod moduleMethod, final Object value1, final Object value2, final Object value3, final Object value4, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 16: {
                if (value1 instanceof Component) {
                    callContext.value1 = value1;
                    if (!(value2 instanceof String)) {
                        return -786430;
                    }
                    callContext.value2 = value2;
                    // value3 is stored without a type check because apply4 turns it into a boolean
                    // by comparing it with Boolean.FALSE.
                    if (!(value4 instanceof Object[])) {
                        return -786428;
                    }
                    callContext.value3 = value3;
                    callContext.value4 = value4;
                    callContext.proc = moduleMethod;
                    callContext.pc = 4;
                    return 0;
                }
                break;
            }
            case 15: {
                if (value1 instanceof Component) {
                    callContext.value1 = value1;
                    if (!(value2 instanceof String)) {
                        return -786430;
                    }
                    callContext.value2 = value2;
                    if (!(value3 instanceof String)) {
                        return -786429;
                    }
                    callContext.value3 = value3;
                    if (!(value4 instanceof Object[])) {
                        return -786428;
                    }
                    callContext.value4 = value4;
                    callContext.proc = moduleMethod;
                    callContext.pc = 4;
                    return 0;
                }
                break;
            }
            // add-to-components accepts any four objects. Its last argument is Boolean.FALSE for
            // components that have no property initializer.
            case 10: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            default: {
                return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
            }
        }
        return -786431;
    }

    /**
     * Runs a zero-argument procedure. Selector 19 runs the form's $define and returns
     * Values.empty, and 18 returns null. The others call either an event handler on the form or a
     * static property initializer. Each component's plain initializer has the selector one above
     * its Repl variant; for example, 30 is initScanDevice and 29 is initScanDeviceRepl.
     */
    @Override
    public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            default: {
                return super.apply0(moduleMethod);
            }
            // lambda$Fn1 carries this selector, and $define registers it as the value thunk of
            // *the-null-value*.
            case 18: {
                return Screen1.returnNull();
            }
            case 19: {
                this.form.$define();
                return Values.empty;
            }
            // The handler selectors 31, 32, 35, 46 and 49 go through the form instance. The
            // initializer selectors call static methods and do not read the form field.
            case 49: {
                return this.form.Off$Click();
            }
            case 48: {
                return Screen1.initOff();
            }
            case 47: {
                return Screen1.initOffRepl();
            }
            case 46: {
                return this.form.On$Click();
            }
            case 45: {
                return Screen1.initOn();
            }
            case 44: {
                return Screen1.initOnRepl();
            }
            case 43: {
                return Screen1.initLabel2();
            }
            case 42: {
                return Screen1.initLabel2Repl();
            }
            case 41: {
                return Screen1.initStatus();
            }
            case 40: {
                return Screen1.initStatusRepl();
            }
            case 39: {
                return Screen1.initLabel1();
            }
            case 38: {
                return Screen1.initLabel1Repl();
            }
            case 37: {
                return Screen1.initHorizontalArrangement1();
            }
            case 36: {
                return Screen1.initHorizontalArrangement1Repl();
            }
            case 35: {
                return this.form.Disconnect$Click();
            }
            case 34: {
                return Screen1.initDisconnect();
            }
            case 33: {
                return Screen1.initDisconnectRepl();
            }
            case 32: {
                return this.form.Scan_device$AfterPicking();
            }
            case 31: {
                return this.form.Scan_device$BeforePicking();
            }
            case 30: {
                return Screen1.initScanDevice();
            }
            case 29: {
                return Screen1.initScanDeviceRepl();
            }
            case 28: {
                return Screen1.initVerticalArrangement2();
            }
            case 27: {
                return Screen1.initVerticalArrangement2Repl();
            }
            case 26: {
                return Screen1.initLogo();
            }
            case 25: {
                return Screen1.initLogoRepl();
            }
            case 24: {
                return Screen1.initVerticalArrangement1();
            }
            case 23: {
                return Screen1.initVerticalArrangement1Repl();
            }
            case 22: {
                return Screen1.initTableArrangement1();
            }
            case 21: {
                return Screen1.initTableArrangement1Repl();
            }
            // Selector 20 is lambda$Fn2, the thunk that run(CallContext) wraps in a Promise
            // outside the REPL so the screen's AppName and Title are set during $define.
            case 20: {
                return Screen1.initScreenProperties();
            }
        }
    }

    /**
     * Runs one-argument procedures. Selectors whose Java method returns void give Values.empty,
     * selector 7 boxes its boolean as Boolean.TRUE or Boolean.FALSE, and selectors 1 and 5 return
     * the method's own result.
     */
    @Override
    public Object apply1(final ModuleMethod moduleMethod, final Object value1) throws Throwable {
        switch (moduleMethod.selector) {
            default: {
                return super.apply1(moduleMethod, value1);
            }
            case 14: {
                this.form.processException(value1);
                return Values.empty;
            }
            case 13: {
                this.form.sendError(value1);
                return Values.empty;
            }
            case 12: {
                this.form.addToFormDoAfterCreation(value1);
                return Values.empty;
            }
            case 7: {
                final Symbol symbol;
                // The cast repeats the instanceof test from match1. If it fails, the
                // ClassCastException is wrapped in a WrongType that names the procedure and
                // argument position 1.
                try {
                    symbol = (Symbol)value1;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "is-bound-in-form-environment", 1, value1);
                }
                return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 5: {
                final Symbol symbol;
                try {
                    symbol = (Symbol)value1;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "lookup-in-form-environment", 1, value1);
                }
                // In this one-argument form an unbound name yields Boolean.FALSE, not null.
                return this.form.lookupInFormEnvironment(symbol);
            }
            case 3: {
                this.form.androidLogForm(value1);
                return Values.empty;
            }
            case 2: {
                final Bundle bundle;
                try {
                    bundle = (Bundle)value1;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "onCreate", 1, value1);
                }
                this.form.onCreate(bundle);
                return Values.empty;
            }
            case 1: {
                // Any object passes matching, but a null argument makes getSimpleName throw a
                // NullPointerException.
                return this.form.getSimpleName(value1);
            }
        }
    }

    /**
     * Runs two-argument procedures. Selectors 4 and 8 store a value under a Symbol in the form or
     * global-variable environment, 9 and 11 push entries onto the registration lists, 5 looks up a
     * name with a caller-supplied default, and 17 resolves an event handler.
     */
    @Override
    public Object apply2(final ModuleMethod moduleMethod, final Object value1, final Object value2) throws Throwable {
        switch (moduleMethod.selector) {
            default: {
                return super.apply2(moduleMethod, value1, value2);
            }
            case 17: {
                return this.form.lookupHandler(value1, value2);
            }
            case 11: {
                this.form.addToGlobalVars(value1, value2);
                return Values.empty;
            }
            case 9: {
                this.form.addToEvents(value1, value2);
                return Values.empty;
            }
            case 8: {
                final Symbol symbol;
                try {
                    symbol = (Symbol)value1;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "add-to-global-var-environment", 1, value1);
                }
                this.form.addToGlobalVarEnvironment(symbol, value2);
                return Values.empty;
            }
            case 5: {
                final Symbol symbol;
                try {
                    symbol = (Symbol)value1;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "lookup-in-form-environment", 1, value1);
                }
                // Unlike the one-argument form, this returns the caller's value2 when the name is
                // unbound or the environment does not exist yet. For example, a lookup of an
                // unbound x with default 0 gives 0.
                return this.form.lookupInFormEnvironment(symbol, value2);
            }
            case 4: {
                final Symbol symbol;
                try {
                    symbol = (Symbol)value1;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "add-to-form-environment", 1, value1);
                }
                this.form.addToFormEnvironment(symbol, value2);
                return Values.empty;
            }
        }
    }

    /**
     * Runs the four-argument procedures. Each typed argument is cast again, and a failure becomes
     * a WrongType that carries the argument's 1-based position.
     */
    @Override
    public Object apply4(final ModuleMethod moduleMethod, final Object value1, final Object value2, final Object value3, final Object value4) throws Throwable {
        switch (moduleMethod.selector) {
            default: {
                return super.apply4(moduleMethod, value1, value2, value3, value4);
            }
            case 16: {
                final Component component;
                try {
                    component = (Component)value1;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 1, value1);
                }
                final String eventName;
                try {
                    eventName = (String)value2;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 2, value2);
                }
                // Only the exact Boolean.FALSE object counts as false. Any other value, including
                // null, yields true.
                final boolean notAlreadyHandled = value3 != Boolean.FALSE;
                final Object[] args;
                try {
                    args = (Object[])value4;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 4, value4);
                }
                this.form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            }
            case 15: {
                final Component component;
                try {
                    component = (Component)value1;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 1, value1);
                }
                final String registeredComponentName;
                try {
                    registeredComponentName = (String)value2;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 2, value2);
                }
                final String eventName;
                try {
                    eventName = (String)value3;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 3, value3);
                }
                final Object[] args;
                try {
                    args = (Object[])value4;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 4, value4);
                }
                // The boolean from dispatchEvent is boxed so the Scheme caller receives a Boolean
                // object.
                return this.form.dispatchEvent(component, registeredComponentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 10: {
                // The four arguments pass through untouched; addToComponents builds the component
                // descriptor from them.
                this.form.addToComponents(value1, value2, value3, value4);
                return Values.empty;
            }
        }
    }
}
