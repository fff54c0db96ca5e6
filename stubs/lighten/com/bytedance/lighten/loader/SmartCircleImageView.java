// Stand-in for the Lighten image SDK's SmartCircleImageView: an image view that shows its image
// clipped to the largest circle its bounds hold.
package com.bytedance.lighten.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

public class SmartCircleImageView extends SmartImageView {
    private final Path circle = new Path();

    public SmartCircleImageView(Context context) {
        this(context, null);
    }

    public SmartCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
