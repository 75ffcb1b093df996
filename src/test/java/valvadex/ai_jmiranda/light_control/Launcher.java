/*
 * Launches Screen1 beside one paired lamp, then replays the comma-separated taps from the taps
 * system property. Each name taps the public Screen1 field of that name, and pick:N clicks entry N
 * of the newest list dialog. After the launch and after each step, print writes the title, the
 * tree of named components with their text, any showing dialog, and all the text the lamp has
 * received so far.
 */
package valvadex.ai_jmiranda.light_control;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command: runs Screen1 under Robolectric beside one paired lamp, carries out the taps
 * named in -Dtaps, in order (a component's name taps it; pick:N chooses entry N of the open list),
 * and prints the screen after the launch and after each tap. The plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  /**
   * Each print drains the lamp's sink, so the text is kept here to print the running total.
   */
  private final StringBuilder received = new StringBuilder();

  @Test
  public void start() throws Exception {
    // Taken before the screen starts so that no write to the lamp is missed.
    final InputStream lampInput = shadowOf(LampTest.link()).getOutputStreamSink();
    final Screen1 screen = LampTest.start(LampTest.LAMP + " Lamp");
    print(screen, "launch", lampInput);
    // An unset property gives "", which splits to one empty entry; empty entries, including those
    // from doubled commas, are skipped.
    for (String tap : System.getProperty("taps", "").split(",")) {
      if (tap.isEmpty()) {
        continue;
      }
      if (tap.startsWith("pick:")) {
        // "pick:2" parses the text after the five-character prefix and clicks entry 2; it needs a
        // list dialog to be open.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Integer.parseInt(tap.substring(5)));
      } else {
        // Any other name is read reflectively as a public field; an unknown name throws
        // NoSuchFieldException, and a field that is not a component fails the cast.
        LampTest.tap((AndroidViewComponent) Screen1.class.getField(tap).get(screen));
      }
      // Runs posted work, such as dialog clicks, before the screen is printed.
      shadowOf(Looper.getMainLooper()).idle();
      print(screen, tap, lampInput);
    }
  }

  private void print(Screen1 screen, String step, InputStream lampInput) throws Exception {
    System.out.println("== after " + step + ": " + screen.getTitle() + (screen.isFinishing() ? " (ended)" : ""));
    // Maps each component's view to its field name so the tree can print names rather than view
    // classes.
    final Map<View, String> names = new HashMap<>();
    for (Field field : Screen1.class.getFields()) {
      if (field.get(screen) instanceof AndroidViewComponent) {
        names.put(((AndroidViewComponent) field.get(screen)).getView(), field.getName());
      }
    }
    printViews(screen.findViewById(android.R.id.content), names, "");
    final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    if (dialog != null && dialog.isShowing()) {
      final ShadowAlertDialog alert = shadowOf(dialog);
      // A dialog with a list view is printed as its items, any other as its title and message.
      System.out.println(dialog.getListView() != null ? "list: " + Arrays.toString(alert.getItems())
          : "alert: " + alert.getTitle() + ": " + alert.getMessage());
    }
    final byte[] bytes = new byte[lampInput.available()];
    // read returns the number of bytes read, which is 0 when nothing arrived, so only new bytes
    // are appended.
    received.append(new String(bytes, 0, lampInput.read(bytes)));
    System.out.println("lamp received: \"" + received + "\"");
  }

  private static void printViews(View view, Map<View, String> names, String indent) {
    final String name = names.get(view);
    // Views with no name, such as table rows, print nothing and add no indent, but their children
    // are still visited.
    if (name != null) {
      System.out.println(indent + name + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
      indent += "  ";
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printViews(((ViewGroup) view).getChildAt(i), names, indent);
      }
    }
  }
}
