// Stand-in for App Inventor's ButtonBase: what a button and a list picker share, a button view
// whose tap each of them handles.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.View;

public abstract class ButtonBase extends AndroidViewComponent implements View.OnClickListener {
  ButtonBase(ComponentContainer container) {
    super(container, new android.widget.Button(container.$context()));
    getView().setOnClickListener(this);
  }

  private android.widget.Button button() {
    return (android.widget.Button) getView();
  }

  public void Text(String text) {
    button().setText(text);
  }

  public void BackgroundColor(int argb) {
    button().setBackgroundColor(argb);
  }

  public void TextColor(int argb) {
    button().setTextColor(argb);
  }

  public void FontSize(float size) {
    button().setTextSize(size);
  }

  /** 0 the default face, 1 sans serif, 2 serif, 3 monospace. */
  public void FontTypeface(int typeface) {
    button().setTypeface(new Typeface[] { Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE }[typeface]);
  }
}
