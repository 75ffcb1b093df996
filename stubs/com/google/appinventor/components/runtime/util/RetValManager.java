// Stand-in for App Inventor's RetValManager, the live editor's return channel. The editor is a
// host that isn't here, so the error text goes to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", String.valueOf(error));
  }
}
