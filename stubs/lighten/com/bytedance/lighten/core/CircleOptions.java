// Stand-in for the Lighten image SDK's CircleOptions: rounding of a loaded image. Built through
// newBuilder(); the builder's field a is the corner radius in pixels and a() builds.
package com.bytedance.lighten.core;

public final class CircleOptions {
    public final int cornersRadius;
    public final float borderWidth;

    CircleOptions(int cornersRadius, float borderWidth) {
        this.cornersRadius = cornersRadius;
        this.borderWidth = borderWidth;
    }

    public static b newBuilder() {
        return new b();
    }

    public static final class b {
        public int a;
        public float borderWidth;

        public CircleOptions a() {
            return new CircleOptions(a, borderWidth);
        }
    }
}
