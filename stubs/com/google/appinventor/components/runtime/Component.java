// Stand-in for App Inventor's Component: what the screen's components have in common, as a type.
package com.google.appinventor.components.runtime;

public interface Component {
}
