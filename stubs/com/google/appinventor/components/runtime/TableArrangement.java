// Stand-in for App Inventor's TableArrangement: a grid whose children sit in the cell that
// their Column and Row name.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

public class TableArrangement extends AndroidViewComponent implements ComponentContainer {
  private int columns;

  public TableArrangement(ComponentContainer container) {
    super(container, new TableLayout(container.$context()));
  }

  @Override
  public Activity $context() {
    return container.$context();
  }

  /** Moves the child to its cell; a child outside the table is not shown. */
  @Override
  public void $add(AndroidViewComponent component) {
    final View view = component.getView();
    if (view.getParent() != null) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    final TableLayout table = (TableLayout) getView();
    if (component.row >= 0 && component.row < table.getChildCount() && component.column >= 0 && component.column < columns) {
      ((TableRow) table.getChildAt(component.row)).addView(view, new TableRow.LayoutParams(component.column));
    }
  }

  public void Columns(int columns) {
    this.columns = columns;
  }

  public void Rows(int rows) {
    final TableLayout table = (TableLayout) getView();
    while (table.getChildCount() < rows) {
      table.addView(new TableRow($context()));
    }
  }
}
