// Stand-in for the image SDK's bitmap answer: the loaded (and transformed) bitmap, or the failure.
package image.api.transform;

import android.graphics.Bitmap;

public abstract class BitmapCallback {
    public abstract void onCompleted(Bitmap bitmap);

    public abstract void onFailed(Throwable errorCause);
}
