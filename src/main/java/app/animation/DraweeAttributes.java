package app.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Reads the drawee XML attributes that GenericDraweeView inflates: scale types and drawables.
 */
public final class DraweeAttributes {
    private DraweeAttributes() {
    }

    /** The scale type of the attribute's XML enum value; none (-1) gives null. */
    public static ScalingUtils.ScaleType getScaleType(TypedArray attrs, int attr) {
        switch (attrs.getInt(attr, -2)) {
            case -1:
                return null;
            case 0:
                return ScalingUtils.ScaleType.FIT_XY;
            case 1:
                return ScalingUtils.ScaleType.FIT_START;
            case 2:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case 3:
                return ScalingUtils.ScaleType.FIT_END;
            case 4:
                return ScalingUtils.ScaleType.CENTER;
            case 5:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case 6:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case 7:
                return ScalingUtils.ScaleType.FOCUS_CROP;
            case 8:
                return ScalingUtils.ScaleType.FIT_BOTTOM_START;
            default:
                throw new RuntimeException("XML attribute not specified!");
        }
    }

    /** The drawable the attribute names, or null when it names none. */
    public static Drawable getDrawable(Context context, TypedArray attrs, int attr) {
        int resId = attrs.getResourceId(attr, 0);
        return resId == 0 ? null : context.getResources().getDrawable(resId, context.getTheme());
    }
}
