package app.platform.image.request;

import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.ScaleType;

/**
 * How an image view shows its image: rounding, scale types, placeholder and failure images, fade.
 */
public class ImageOptions {
    public CircleOptions circleOptions;
    public ScaleType actualScaleType;
    public int placeholderResId;
    public ScaleType placeholderScaleType;
    public int failureResId;
    public ScaleType failureScaleType;
    public int fadeDuration;
}
