// Stand-in for the image SDK's transformation result: the bitmap it holds.
package image.api.transform;

import android.graphics.Bitmap;

public interface BitmapSource {
    Bitmap getBitmap();
}
