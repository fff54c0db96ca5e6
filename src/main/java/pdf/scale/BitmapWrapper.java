/*
 * Stores a CloseableReference to a Bitmap as given, exposed through the g.e.v.a.n.b type.
 */
package pdf.scale;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

public class BitmapWrapper implements g.e.v.a.n.b {
    public CloseableReference<Bitmap> bitmap;

    public BitmapWrapper(CloseableReference<Bitmap> bitmap) {
        this.bitmap = bitmap;
    }
}
