/*
 * Builds Screen1 as Android would start it and checks the declared screen. It checks each
 * component's container, its place within it, the root's order of children, and the properties the
 * screen sets, such as texts, colours, font, alignment and image scaling. assertDeclaredScreen is
 * shared, so the REPL-mode test checks the same screen, and text, horizontalGravity and
 * assertInside are reused by the other tests.
 */
package valvadex.ai_jmiranda.light_control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Android starts Screen1 and it builds its declared screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  static String text(AndroidViewComponent component) {
    return ((TextView) component.getView()).getText().toString();
  }

  static int horizontalGravity(int gravity) {
    // Keeps only the horizontal bits so that vertical bits don't break the comparison:
    // Gravity.CENTER, 0x11, masks to CENTER_HORIZONTAL, 0x01.
    return gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
  }

  static void assertInside(AndroidViewComponent container, AndroidViewComponent... children) {
    for (AndroidViewComponent child : children) {
      // Only the direct parent counts, so a component nested one level deeper fails.
      assertSame(container.getView(), child.getView().getParent());
    }
  }

  @Test
  public void startBuildsTheDeclaredScreen() {
    assertDeclaredScreen(Robolectric.buildActivity(Screen1.class).setup().get());
  }

  /** The started screen: its components in their containers, in order, with their properties. */
  static void assertDeclaredScreen(Screen1 screen) {
    assertEquals("Screen1", screen.getTitle().toString());

    final TableLayout table = (TableLayout) screen.TableArrangement1.getView();
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, table.getLayoutParams().width);
    // Row 0 is the table's first child; VerticalArrangement1 must sit in it at column 2.
    final TableRow row0 = (TableRow) table.getChildAt(0);
    assertSame(row0, screen.VerticalArrangement1.getView().getParent());
    assertEquals(2, ((TableRow.LayoutParams) screen.VerticalArrangement1.getView().getLayoutParams()).column);
    assertInside(screen.VerticalArrangement1, screen.logo);
    final ImageView logo = (ImageView) screen.logo.getView();
    assertNotNull(logo.getDrawable());
    assertEquals(ImageView.ScaleType.FIT_XY, logo.getScaleType());

    assertInside(screen.VerticalArrangement2, screen.Scan_device, screen.Disconnect);
    assertEquals(Gravity.CENTER_HORIZONTAL, horizontalGravity(((LinearLayout) screen.VerticalArrangement2.getView()).getGravity()));
    final Button scan = (Button) screen.Scan_device.getView();
    assertEquals("Scan for my Lamp", text(screen.Scan_device));
    // Colours are compared as full ARGB ints, alpha included.
    assertEquals(0xFF0000FF, ((ColorDrawable) scan.getBackground()).getColor());
    assertEquals(0xFFFFFF00, scan.getCurrentTextColor());
    // getTextSize is in pixels, so dividing by scaledDensity gives the size in sp, 16 within 0.01.
    assertEquals(16f, scan.getTextSize() / scan.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    assertSame(Typeface.SANS_SERIF, scan.getTypeface());
    assertEquals("Disconnect", text(screen.Disconnect));

    assertInside(screen.HorizontalArrangement1, screen.Label1, screen.status);
    assertEquals(Gravity.CENTER_HORIZONTAL, horizontalGravity(((LinearLayout) screen.HorizontalArrangement1.getView()).getGravity()));
    assertEquals("Status", text(screen.Label1));
    assertEquals("Not connected", text(screen.status));
    assertEquals("Controls", text(screen.Label2));
    assertEquals(Gravity.CENTER_HORIZONTAL, horizontalGravity(((TextView) screen.Label2.getView()).getGravity()));
    assertInside(screen.HorizontalArrangement2, screen.On, screen.Off);
    assertEquals("Turn on", text(screen.On));
    assertEquals("Turn off", text(screen.Off));

    // The table's parent is the form's root layout, whose children must follow the declared order.
    final ViewGroup root = (ViewGroup) table.getParent();
    final AndroidViewComponent[] order = { screen.TableArrangement1, screen.VerticalArrangement2,
        screen.HorizontalArrangement1, screen.Label2, screen.HorizontalArrangement2 };
    for (int i = 0; i < order.length; i++) {
      assertSame(order[i].getView(), root.getChildAt(i));
    }
    assertNotNull(screen.BluetoothClient1);
    assertNotNull(screen.Clock1);
    // The null value must be bound, and bound to null, so isBound separates it from an unbound
    // name.
    assertTrue(screen.global$Mnvar$Mnenvironment.isBound(misc.string$To$Symbol("*the-null-value*")));
    assertNull(screen.global$Mnvar$Mnenvironment.get(misc.string$To$Symbol("*the-null-value*")));
  }
}
