/*
 * Single-method callback that receives an ImageView through onImageLoaded.
 */
package app.gesture.listener;

import android.widget.ImageView;

public interface ImageViewCallback {
  void onImageLoaded(ImageView mirrorIv);
}
