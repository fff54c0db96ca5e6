/*
 * Callback that receives an ImageView with its x and y scale ratios.
 */
package app.gesture.listener;

import android.widget.ImageView;

public interface ImageScaleCallback {
  void onImageScaled(ImageView mirrorIv, float ratioX, float ratioY);
}
