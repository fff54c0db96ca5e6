package pdf.scale;

import android.graphics.Bitmap;

public class BitmapWrapper implements g.e.v.a.n.b {
    public g.j.c.i.a_2<Bitmap> bitmap;

    /**
     * Keeps the given reference itself; the constructor makes no copy.
     */
    public BitmapWrapper(g.j.c.i.a_2<Bitmap> bitmap) {
        this.bitmap = bitmap;
    }
}
