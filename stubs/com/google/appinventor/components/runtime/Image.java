// Stand-in for App Inventor's Image: a picture from the app's assets.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public class Image extends AndroidViewComponent {
  public Image(ComponentContainer container) {
    super(container, new ImageView(container.$context()));
  }

  /**
   * Reads only the app's assets, and a failed load throws; App Inventor's Image also loads files
   * and URLs and logs failures instead.
   */
  public void Picture(String path) throws IOException {
    try (InputStream in = container.$context().getAssets().open(path)) {
      ((ImageView) getView()).setImageDrawable(Drawable.createFromStream(in, path));
    }
  }

  public void ScalePictureToFit(boolean scale) {
    ((ImageView) getView()).setScaleType(scale ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
  }
}
