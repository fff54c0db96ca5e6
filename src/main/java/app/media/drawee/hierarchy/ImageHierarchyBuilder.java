/*
 * Callers set the public fields, then build turns them into a library hierarchy builder and wraps
 * the result.
 */
package app.media.drawee.hierarchy;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

/**
 * The settings of an image view's drawee hierarchy; build() makes the hierarchy.
 */
public class ImageHierarchyBuilder {
    public final Resources resources;
    public Drawable overlayImage;
    public RoundingParams roundingParams;
    public ScalingUtils.ScaleType actualImageScaleType;
    public Drawable placeholderImage;
    public ScalingUtils.ScaleType placeholderImageScaleType;
    public Drawable failureImage;
    public ScalingUtils.ScaleType failureImageScaleType;
    /**
     * Starts at the library's default fade, so leaving it unset keeps the usual fade.
     */
    public int fadeDuration = GenericDraweeHierarchyBuilder.DEFAULT_FADE_DURATION;

    public ImageHierarchyBuilder(Resources resources) {
        this.resources = resources;
    }

    public ImageHierarchy build() {
        // Overlay, rounding and fade are always passed, so a null overlay or null rounding means
        // none.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(resources)
                .setOverlay(overlayImage)
                .setRoundingParams(roundingParams)
                .setFadeDuration(fadeDuration);
        // The remaining settings are passed only when set, so unset ones keep the library's
        // defaults. Placeholder and failure images each carry their own scale type.
        if (actualImageScaleType != null) {
            builder.setActualImageScaleType(actualImageScaleType);
        }
        if (placeholderImage != null) {
            builder.setPlaceholderImage(placeholderImage, placeholderImageScaleType);
        }
        if (failureImage != null) {
            builder.setFailureImage(failureImage, failureImageScaleType);
        }
        return new ImageHierarchy(builder.build());
    }
}
