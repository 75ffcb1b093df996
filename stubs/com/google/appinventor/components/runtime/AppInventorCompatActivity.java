// Stand-in for App Inventor's AppInventorCompatActivity, the activity that screens extend.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
  /**
   * The screen asks for the classic look, the plain activity with the platform's theme; that is
   * the only look this activity has, so there is nothing to switch.
   */
  public static void setClassicModeFromYail(boolean classicMode) {
  }
}
