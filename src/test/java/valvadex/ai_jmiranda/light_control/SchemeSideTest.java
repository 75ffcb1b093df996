/*
 * Calls the Scheme-side procedures that Screen1 holds as fields, the environment lookups, the
 * event dispatch and the exception handler, directly, and checks their results and the errors they
 * raise for wrong argument types and counts. It also binds an any-component handler to check that
 * it hears every Button tap with the already-handled flag, and runs a full connect-and-send with
 * the runtime's REPL flag switched on.
 */
package valvadex.ai_jmiranda.light_control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The form's procedures, any-component handlers and REPL mode. */
@RunWith(RobolectricTestRunner.class)
public class SchemeSideTest {
  private static Symbol symbol(String name) {
    // The assertSame checks on symbols rely on the same name giving the same Symbol object.
    return misc.string$To$Symbol(name);
  }

  @Test
  public void theFormsProceduresWorkWhenApplied() throws Throwable {
    final Screen1 screen = LampTest.start(LampTest.LAMP + " Lamp");
    assertSame(screen.On, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("On")));
    // An unbound name gives the second argument as its default, here "none".
    assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Nowhere"), "none"));
    screen.add$Mnto$Mnform$Mnenvironment.apply2(symbol("Nowhere"), 7);
    assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(symbol("Nowhere")));
    assertEquals("Button", screen.get$Mnsimple$Mnname.apply1(screen.On));
    assertSame(screen.On$Click, screen.lookup$Mnhandler.apply2("On", "Click"));
    // Joins the symbols' names, so On and $Click make On$Click.
    assertSame(symbol("On$Click"), Screen1.symbolAppend(new Object[] { symbol("On"), symbol("$Click") }));

    // Returns TRUE because the Disconnect handler ran, and the status shows that it did.
    assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Disconnect, "Disconnect", "Click", new Object[0]));
    assertEquals("Disconnected", StartTest.text(screen.status));
    // The alert takes its title from the error's second argument.
    screen.process$Mnexception.apply1(new YailRuntimeError("boom", "Oops"));
    assertEquals("Oops", LampTest.alert().getTitle().toString());
    // Applying onCreate again puts status back to its declared "Not connected".
    screen.onCreate.apply1(new Bundle());
    assertEquals("Not connected", StartTest.text(screen.status));
  }

  @Test
  public void aWronglyTypedArgumentIsRefusedNamingTheProcedureAndTheArgument() {
    final Screen1 screen = LampTest.start();
    final WrongType notASymbol = assertThrows(WrongType.class, () -> screen.add$Mnto$Mnform$Mnenvironment.apply2("On", 1));
    // The message names the argument's position, its value and the procedure, for example
    // "Argument #1 (On)" for a string where a symbol is required.
    assertTrue(notASymbol.getMessage(), notASymbol.getMessage().matches("Argument #1 \\(On\\) .*'add-to-form-environment'.*"));
    final WrongType notAName = assertThrows(WrongType.class, () -> screen.dispatchEvent.apply4(screen.On, 2, "Click", new Object[0]));
    assertTrue(notAName.getMessage(), notAName.getMessage().matches("Argument #2 \\(2\\) .*'dispatchEvent'.*"));
    final WrongType notArgs = assertThrows(WrongType.class, () -> screen.dispatchGenericEvent.apply4(screen.On, "Click", true, "x"));
    assertTrue(notArgs.getMessage(), notArgs.getMessage().matches("Argument #4 \\(x\\) .*'dispatchGenericEvent'.*"));
    // The lookup takes one or two arguments, as above, so three raise IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply3(symbol("On"), 1, 2));
  }

  @Test
  public void anAnyComponentHandlerHearsEveryButtonTap() throws Throwable {
    final Screen1 screen = LampTest.start();
    final List<Object> heard = new ArrayList<>();
    screen.add$Mnto$Mnform$Mnenvironment.apply2(symbol("any$Button$Click"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        return heard.addAll(Arrays.asList(args));
      }
    });
    // Disconnect has its own Click handler, so the generic handler hears it with FALSE for not
    // already handled.
    LampTest.tap(screen.Disconnect);
    // This tap adds nothing to heard, so Scan_device is not heard as a Button.
    LampTest.tap(screen.Scan_device);
    assertEquals(Arrays.asList(screen.Disconnect, Boolean.FALSE), heard);
    // Extra arguments follow the component and the flag.
    screen.dispatchGenericEvent.apply4(screen.Off, "Click", Boolean.TRUE, new Object[] { "x" });
    assertEquals(Arrays.asList(screen.Disconnect, Boolean.FALSE, screen.Off, Boolean.TRUE, "x"), heard);
  }

  @Test
  public void replModeBuildsTheSameWorkingScreen() throws IOException {
    // The flag is a static of the runtime, so the finally block resets it and later tests run
    // outside REPL mode.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      final Screen1 screen = LampTest.start(LampTest.LAMP + " Lamp");
      StartTest.assertDeclaredScreen(screen);
      final InputStream lamp = shadowOf(LampTest.link()).getOutputStreamSink();
      LampTest.connect(screen);
      assertEquals("Connected", StartTest.text(screen.status));
      LampTest.tap(screen.On);
      // read gives the first byte sent, the character '1'.
      assertEquals('1', lamp.read());
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }
}
