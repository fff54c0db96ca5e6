// Stand-in for the image pipeline's scale options; Pool hands a transformation the pool its result
// bitmaps come from (here each is a plain copy).
package image.pipeline;

import android.graphics.Bitmap;

import image.api.transform.TransformOptions;

public class ScaleOptions extends TransformOptions {
    public static final class Pool extends ScaleOptions {
        public final BitmapPool pool = new BitmapPool();
    }

    public static final class BitmapPool {
        public Bitmap createBitmap(Bitmap source) {
            return source.copy(Bitmap.Config.ARGB_8888, false);
        }
    }
}
