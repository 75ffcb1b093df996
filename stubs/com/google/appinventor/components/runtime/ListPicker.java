// Stand-in for App Inventor's ListPicker: a tap fires BeforePicking, then shows Elements to
// choose from; choosing one sets Selection and fires AfterPicking.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.view.View;
import java.util.List;

public class ListPicker extends ButtonBase {
  private List<?> elements = List.of();
  private String selection = "";

  public ListPicker(ComponentContainer container) {
    super(container);
  }

  public void Elements(List<?> elements) {
    this.elements = elements;
  }

  public String Selection() {
    return selection;
  }

  @Override
  public void onClick(View view) {
    BeforePicking();
    final String[] items = elements.stream().map(String::valueOf).toArray(String[]::new);
    new AlertDialog.Builder(container.$context()).setItems(items, (dialog, which) -> {
      selection = items[which];
      AfterPicking();
    }).show();
  }

  public void BeforePicking() {
    EventDispatcher.dispatchEvent(this, "BeforePicking");
  }

  public void AfterPicking() {
    EventDispatcher.dispatchEvent(this, "AfterPicking");
  }
}
