// Stand-in for the image SDK's bitmap holder: a transformation's result around one bitmap.
package pdf.scale;

import android.graphics.Bitmap;

import image.api.transform.BitmapSource;

public final class BitmapWrapper implements BitmapSource {
    private final Bitmap bitmap;

    public BitmapWrapper(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }
}
