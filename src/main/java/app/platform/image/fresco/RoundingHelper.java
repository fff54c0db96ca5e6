/*
 * Maps circle options onto Fresco rounding params, changing and returning the same params object.
 */
package app.platform.image.fresco;

import com.bytedance.lighten.core.CircleOptions;
import com.facebook.drawee.generic.RoundingParams;

/**
 * Turns an image's circle options into drawee rounding.
 */
public class RoundingHelper {

    public static RoundingParams applyCircleOptions(RoundingParams params, CircleOptions options) {
        // A positive radius rounds the corners, for example radius 8 gives corners of 8; zero or
        // less makes the image a circle.
        if (options.cornersRadius > 0) {
            params.setCornersRadius(options.cornersRadius);
        } else {
            params.setRoundAsCircle(true);
        }
        if (options.borderWidth > 0) {
            params.setBorderWidth(options.borderWidth);
        }
        return params;
    }
}
