// Stand-in for the image pipeline's scale options; Pool hands a transformation the pool its result
// bitmaps come from (here each is a plain copy, handed out in a Fresco reference that recycles it
// once closed).
package image.pipeline;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

import image.api.transform.TransformOptions;

public class ScaleOptions extends TransformOptions {
    public static final class Pool extends ScaleOptions {
        public final BitmapPool pool = new BitmapPool();
    }

    public static final class BitmapPool {
        public CloseableReference<Bitmap> createBitmap(Bitmap source) {
            return CloseableReference.of(source.copy(Bitmap.Config.ARGB_8888, false), Bitmap::recycle);
        }
    }
}
