// Stand-in for the picture selector library's image engine (obfuscated name as the app imports it):
// the app hands it an engine that loads each url into the selector's image views.
package g.p.a.a.a1;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import g.p.a.a.d1.b;

public interface a_2 {
    void a(Context context, String url, ImageView imageView);

    void b(Context context, String url, ImageView imageView);

    void c(Context context, String url, ImageView imageView);

    void d(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, b listener);

    void e(Context context, String url, ImageView imageView);
}
