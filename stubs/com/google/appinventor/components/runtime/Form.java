// Stand-in for App Inventor's Form: the activity behind a screen. It shows the screen's root
// layout, becomes the runtime's current form and has the screen build its components.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import com.google.youngandroid.runtime;
import gnu.kawa.reflect.Invoke;

public abstract class Form extends AppInventorCompatActivity implements Component, ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    activeForm = this;
    runtime.setThisForm();
    $define();
  }

  /** Builds the screen's components. */
  public abstract void $define();

  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView());
  }

  public void Title(String title) {
    setTitle(title);
  }

  /** The app's name is the manifest's label; there is nothing to change while it runs. */
  public void AppName(String appName) {
  }

  /** Calls the component's Initialize, where it has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      Invoke.invokeMethod(component, "Initialize");
    } catch (NoSuchMethodException e) {
      // This component has nothing to initialize.
    }
  }

  /** Fires the form's PermissionDenied event; when nothing handles it, an alert names the permission. */
  public void PermissionDenied(Component component, String eventName, String permissionName) {
    if (!EventDispatcher.dispatchEvent(this, "PermissionDenied", component, eventName, permissionName)) {
      new AlertDialog.Builder(this).setTitle("Permission Denied")
          .setMessage(eventName + " needs the permission " + permissionName + ", which was denied.")
          .setPositiveButton("OK", null).show();
    }
  }
}
