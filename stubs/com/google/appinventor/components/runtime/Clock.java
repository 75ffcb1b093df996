// Stand-in for App Inventor's Clock, the timer component. This screen sets none of its
// properties and handles none of its events, so it has no more than its place on the screen.
package com.google.appinventor.components.runtime;

public class Clock implements Component {
  public Clock(ComponentContainer container) {
  }
}
