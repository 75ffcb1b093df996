// Stand-in for App Inventor's AndroidViewComponent: a component shown by an Android view, put
// into its container when it is made.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public class AndroidViewComponent implements Component {
  final ComponentContainer container;
  private final View view;
  int column = -1;
  int row = -1;

  AndroidViewComponent(ComponentContainer container, View view) {
    this.container = container;
    this.view = view;
    container.$add(this);
  }

  public View getView() {
    return view;
  }

  /** -2 fills the parent, -1 fits the content, any other value is pixels. */
  public void Width(int width) {
    final ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
    view.setLayoutParams(params);
  }

  /** The column of a table cell; the table moves the component there. */
  public void Column(int column) {
    this.column = column;
    container.$add(this);
  }

  /** The row of a table cell; the table moves the component there. */
  public void Row(int row) {
    this.row = row;
    container.$add(this);
  }
}
