/*
 * Makes getOpacity always return TRANSLUCENT, whatever colors or shape the gradient has.
 */
package app.calendar.helper;

import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;

/**
 * 始终报告为半透明的GradientDrawable
 */
public final class TranslucentGradientDrawable extends GradientDrawable {

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
