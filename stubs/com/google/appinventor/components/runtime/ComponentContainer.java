// Stand-in for App Inventor's ComponentContainer: what a visible component is put into.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
  Activity $context();

  /** Shows the component's view in this container, at the component's place. */
  void $add(AndroidViewComponent component);
}
