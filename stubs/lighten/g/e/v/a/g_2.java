// Stand-in for the Lighten image SDK's bitmap request (obfuscated name): d(url) makes it, c is the
// context, p the processor chain; e(callback) loads the url (file, content:// or http) on a worker
// thread (an empty url fails at once), runs each transformation of the chain on the bitmap and answers on the main thread.
package g.e.v.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import image.api.transform.BitmapCallback;
import image.api.transform.Transformation;
import image.pipeline.ScaleOptions;

import java.io.InputStream;
import java.net.URL;

public final class g_2 {
    public final String url;
    public Context c;
    public k_2 p;

    private g_2(String url) {
        this.url = url;
    }

    public static g_2 d(String url) {
        return new g_2(url);
    }

    public void e(final BitmapCallback callback) {
        if (url == null || url.isEmpty()) {
            callback.onFailed(new IllegalArgumentException("no image url")); // nothing to load
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Bitmap bitmap = load();
                if (bitmap == null) {
                    throw new IllegalArgumentException("no image at " + url);
                }
                if (p != null) {
                    for (g.e.v.a.n.g_2 step : p.processors) {
                        if (step instanceof Transformation) {
                            Object out = ((Transformation) step).transform(bitmap, new ScaleOptions.Pool());
                            bitmap = ((pdf.scale.BitmapWrapper) out).bitmap.get();
                        }
                    }
                }
                final Bitmap result = bitmap;
                main.post(() -> callback.onCompleted(result));
            } catch (final Throwable e) {
                main.post(() -> callback.onFailed(e));
            }
        }, "lighten-request").start();
    }

    private Bitmap load() throws Exception {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try (InputStream in = "content".equals(scheme) || "android.resource".equals(scheme)
                ? c.getContentResolver().openInputStream(uri) : new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
