/*
 * Converts the ScaleType enum into ScalingUtils.ScaleType by ordinal position, with FIT_XY as the
 * fallback for any ordinal past the eight handled cases.
 */
package pdf.scale;

import com.bytedance.lighten.core.ScaleType;
import com.facebook.drawee.drawable.ScalingUtils;

public class ScaleTypeMapper {
    public static final ScalingUtils.ScaleType defaultScale = ScalingUtils.ScaleType.FIT_XY;

    /**
     * Because the mapping uses ordinals, inserting or reordering ScaleType constants shifts every
     * later case; a null argument throws NullPointerException at ordinal().
     */
    public static ScalingUtils.ScaleType mapScaleType(ScaleType scaleType) {
        ScalingUtils.ScaleType scale = defaultScale;
        // Cases follow the declaration order of ScaleType
        switch (scaleType.ordinal()) {
            case 0:
                return ScalingUtils.ScaleType.CENTER;
            case 1:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case 2:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case 3:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case 4:
                return ScalingUtils.ScaleType.FIT_START;
            case 5:
                return ScalingUtils.ScaleType.FIT_END;
            case 6:
                return ScalingUtils.ScaleType.FIT_XY;
            case 7:
                return ScalingUtils.ScaleType.FOCUS_CROP;
            // Ordinal 8 and above return defaultScale, FIT_XY.
            default:
                return scale;
        }
    }
}
