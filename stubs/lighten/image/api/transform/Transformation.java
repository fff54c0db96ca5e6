// Stand-in for the image SDK's bitmap transformation: a processor step that turns a loaded bitmap
// into another, named by its key.
package image.api.transform;

import android.graphics.Bitmap;

public interface Transformation extends g.e.v.a.n.g_2 {
    BitmapSource transform(Bitmap source, TransformOptions options);

    String getKey();
}
