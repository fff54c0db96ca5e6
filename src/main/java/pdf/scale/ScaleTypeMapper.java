package pdf.scale;

import com.bytedance.lighten.core.ScaleType;

import g.j.f.e.q;
import g.j.f.e.v;
import g.j.f.e.w;
import g.j.f.e.x;
import g.j.f.e.y;
import g.j.f.e.z;

public class ScaleTypeMapper {
    public static final q defaultScale = g.j.f.e.s.b;

    /**
     * Maps by ordinal, so reordering or inserting ScaleType constants silently changes the result;
     * a null argument throws NullPointerException.
     */
    public static q mapScaleType(ScaleType scaleType) {
        q scale = defaultScale;
        // Cases follow the declaration order of ScaleType
        switch (scaleType.ordinal()) {
            case 0:
                return y.b;
            case 1:
                return x.b;
            case 2:
                return v.b;
            case 3:
                return w.b;
            case 4:
                return g.j.f.e.r.b;
            case 5:
                return g.j.f.e.t.b;
            case 6:
                return g.j.f.e.s.b;
            case 7:
                return z.b;
            // Ordinals above 7 fall back to defaultScale, the same object case 6 returns.
            default:
                return scale;
        }
    }
}
