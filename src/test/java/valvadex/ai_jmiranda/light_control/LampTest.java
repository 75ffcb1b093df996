/*
 * Drives Screen1 through its buttons under Robolectric, with Bluetooth shadowed. start pairs fake
 * devices and builds the activity, tap clicks a component's view, and connect taps Scan_device and
 * picks the first entry of the list that appears. link() reaches the lamp's shadowed serial-port
 * socket, so a test can set it up before connecting and inspect it afterwards. alert() finds the
 * titled alert that a failing path has shown.
 */
package valvadex.ai_jmiranda.light_control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.os.Looper;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.EventDispatcher;
import gnu.mapping.Procedure;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The screen's taps reach the lamp, and the error paths show their alerts. */
@RunWith(RobolectricTestRunner.class)
public class LampTest {
  /**
   * Exactly 17 characters long, which start relies on when it splits each "address name" argument.
   */
  static final String LAMP = "00:11:22:33:44:55";
  /**
   * The same UUID the BluetoothClient stub connects with, so link() names the socket the screen
   * uses.
   */
  static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

  /** Pairs a device of each "address name" and starts the screen. */
  static Screen1 start(String... addressesAndNames) {
    // Each argument's first 17 characters are the address, character 17 is the space and the name
    // follows, so "00:11:22:33:44:55 Lamp" pairs that address under the name "Lamp"; no arguments
    // leaves nothing paired.
    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    final Set<BluetoothDevice> bonded = new LinkedHashSet<>();
    for (String addressAndName : addressesAndNames) {
      final BluetoothDevice device = adapter.getRemoteDevice(addressAndName.substring(0, 17));
      shadowOf(device).setName(addressAndName.substring(18));
      bonded.add(device);
    }
    // The pairing must be in place before the activity is built, because scanning reads the bonded
    // set.
    shadowOf(adapter).setBondedDevices(bonded);
    return Robolectric.buildActivity(Screen1.class).setup().get();
  }

  /**
   * The tests expect this to be the socket the screen connects over: they set a connect failure on
   * it beforehand and check isConnected or read its output afterwards.
   */
  static BluetoothSocket link() throws IOException {
    return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(LAMP).createRfcommSocketToServiceRecord(SERIAL_PORT);
  }

  static void tap(AndroidViewComponent component) {
    // The click reaches the OnClickListener that ButtonBase installs, and from there Click and the
    // EventDispatcher.
    component.getView().performClick();
  }

  static void connect(Screen1 screen) {
    tap(screen.Scan_device);
    // Picks entry 0 of the newest list dialog, which is the lamp whenever start paired only the
    // lamp.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
  }

  /** The titled alert that shows, the newest where there are more; null where none shows. */
  static ShadowAlertDialog alert() {
    // Later matches overwrite earlier ones, so the last titled, showing dialog in the shown list
    // wins; every shown dialog must be an AlertDialog or the cast throws.
    ShadowAlertDialog shown = null;
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      // Untitled dialogs are skipped.
      if (dialog.isShowing() && shadowOf((AlertDialog) dialog).getTitle().length() > 0) {
        shown = shadowOf((AlertDialog) dialog);
      }
    }
    return shown;
  }

  @Test
  public void scanListsEachPairedDeviceAsAddressAndName() {
    final Screen1 screen = start(LAMP + " Lamp", "66:55:44:33:22:11 Desk lamp");
    tap(screen.Scan_device);
    final List<String> items = new ArrayList<>();
    for (CharSequence item : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()) {
      items.add(item.toString());
    }
    // Compared as sets, so the order of the listed entries is not checked.
    assertEquals(Set.of(LAMP + " Lamp", "66:55:44:33:22:11 Desk lamp"), Set.copyOf(items));
  }

  @Test
  public void choosingTheLampConnects() throws IOException {
    final Screen1 screen = start(LAMP + " Lamp");
    connect(screen);
    assertEquals("Connected", StartTest.text(screen.status));
    assertTrue(link().isConnected());
  }

  @Test
  public void anUnreachableLampLeavesTheStatus() throws IOException {
    final Screen1 screen = start(LAMP + " Lamp");
    final BluetoothSocket link = link();
    // The failure makes the socket's connect throw IOException, which the BluetoothClient stub
    // turns into false.
    shadowOf(link).setConnectException(new IOException("unreachable"));
    link.close();
    connect(screen);
    assertEquals("Not connected", StartTest.text(screen.status));
  }

  @Test
  public void turnOnSendsOneAndTurnOffSendsZero() throws IOException {
    final Screen1 screen = start(LAMP + " Lamp");
    // The sink is taken before connecting so that it collects every byte the screen writes.
    final InputStream lamp = shadowOf(link()).getOutputStreamSink();
    connect(screen);
    tap(screen.On);
    tap(screen.Off);
    // Each tap writes one character, so On then Off leaves the two bytes "10".
    final byte[] received = new byte[lamp.available()];
    lamp.read(received);
    assertEquals("10", new String(received));
  }

  @Test
  public void disconnectClosesTheLink() throws IOException {
    final Screen1 screen = start(LAMP + " Lamp");
    connect(screen);
    tap(screen.Disconnect);
    assertEquals("Disconnected", StartTest.text(screen.status));
    assertFalse(link().isConnected());
    // With no link left, Disconnect only says so again.
    tap(screen.Disconnect);
    assertEquals("Disconnected", StartTest.text(screen.status));
  }

  @Test
  public void anErrorShowsAnAlertWhoseButtonEndsTheScreen() throws IOException {
    final Screen1 screen = start(LAMP + " Lamp");
    // No link is open yet, so SendText throws the stub's YailRuntimeError titled "Bluetooth
    // Error".
    tap(screen.On);
    assertEquals("Bluetooth Error", alert().getTitle().toString());
    assertEquals("Not connected to a Bluetooth device.", alert().getMessage().toString());
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    // The button's work is posted to the main looper; idling runs it before isFinishing is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());

    // Any other throwable is a "Runtime Error": here the lamp has gone once the link is open.
    final Screen1 other = Robolectric.buildActivity(Screen1.class).setup().get();
    connect(other);
    // With the sink closed, the write on the next tap fails with an exception that is not a
    // YailRuntimeError.
    shadowOf(link()).getOutputStreamSink().close();
    tap(other.On);
    assertEquals("Runtime Error", alert().getTitle().toString());
  }

  @Test
  public void refusedBluetoothShowsThePermissionAlertUnlessTheFormHandlesIt() {
    final Screen1 handling = start(LAMP + " Lamp");
    for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
      // Reading a device now throws SecurityException, which AddressesAndNames turns into a
      // PermissionException naming BLUETOOTH_CONNECT.
      shadowOf(device).setShouldThrowSecurityExceptions(true);
    }
    final List<Object> denied = new ArrayList<>();
    // Registering the event and binding Screen1$PermissionDenied lets the form's PermissionDenied
    // hand the event to this procedure, so no alert is shown.
    EventDispatcher.registerEventForDelegation(handling, "Screen1", "PermissionDenied");
    handling.addToFormEnvironment(misc.string$To$Symbol("Screen1$PermissionDenied"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        return denied.addAll(Arrays.asList(args));
      }
    });
    tap(handling.Scan_device);
    // The handler receives the component, the event that needed the permission, and the
    // permission's name, in that order.
    assertEquals(Arrays.asList(handling.Scan_device, "BeforePicking", "android.permission.BLUETOOTH_CONNECT"), denied);
    assertNull(alert());

    // The devices still throw, and this second screen binds no handler, so the Permission Denied
    // alert is expected instead.
    final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    tap(screen.Scan_device);
    assertEquals("Permission Denied", alert().getTitle().toString());
    assertTrue(alert().getMessage().toString().contains("android.permission.BLUETOOTH_CONNECT"));
  }
}
