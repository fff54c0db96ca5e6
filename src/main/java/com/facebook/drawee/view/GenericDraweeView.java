/*
 * Builds the layered image hierarchy for this image view, either from a hierarchy passed in or
 * from XML layout attributes. inflateHierarchy reads each attribute that is set and passes most
 * values straight to a hierarchy builder. The progress-bar rotation interval, corner radius and
 * per-corner flags are collected in locals and applied after the loop, once every attribute has
 * been seen. Rounding parameters are created the first time any rounding attribute needs them, so
 * circle, overlay colour, border and radius settings all land on one object. Last, the view's
 * aspect ratio is taken from the builder and the built hierarchy is installed.
 */
package com.facebook.drawee.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.zalvolia.android.ecp.R;
import com.facebook.drawee.generic.RoundingParams;

import app.animation.DraweeAttributes;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

import java.util.Arrays;

/**
 * Every constructor except the first one builds its hierarchy through inflateHierarchy, so
 * attribute handling lives in one place.
 */
public class GenericDraweeView extends DraweeView<GenericDraweeHierarchy> {

  /**
   * Uses the given hierarchy as is and reads no attributes, so no aspect ratio is set on this
   * path.
   */
  public GenericDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
    super(context);
    setHierarchy(hierarchy);

  }

  public GenericDraweeView(Context context) {
    super(context);
    // Null attrs skip the attribute loop, so the hierarchy gets the builder's defaults and the
    // aspect ratio is 0.
    inflateHierarchy(context, null);
  }

  public GenericDraweeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateHierarchy(context, attrs);
  }

  public GenericDraweeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflateHierarchy(context, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public GenericDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inflateHierarchy(context, attrs);
  }

  /**
   * Each call starts from a fresh builder, so settings from an earlier hierarchy are not carried
   * over when this replaces it.
   */
  public void inflateHierarchy(Context context, AttributeSet attrs) {
    FrescoSystrace.isTracing();

    FrescoSystrace.isTracing();
    Resources resources = context.getResources();
    GenericDraweeHierarchyBuilder builder =
        new GenericDraweeHierarchyBuilder(resources);
    // A radius of 0 means no corner rounding unless the roundedCornerRadius attribute sets a
    // positive value; every corner flag starts true, so a corner whose flag is absent stays
    // rounded.
    int roundedCornerRadius = 0;
    boolean roundTopLeft = true;
    boolean roundTopRight = true;
    boolean roundBottomLeft = true;
    boolean roundBottomRight = true;
    boolean roundTopStart = true;
    boolean roundTopEnd = true;
    boolean roundBottomStart = true;
    boolean roundBottomEnd = true;
    // 0 leaves the progress-bar image unwrapped; only a positive value makes it auto-rotate.
    int progressBarAutoRotateInterval = 0;
    if (attrs != null) {
      // The order of this array fixes every index tested below, for example roundedCornerRadius at
      // 24 and viewAspectRatio at 28, so reordering or inserting an entry silently changes which
      // branch handles which attribute.
      TypedArray gdhAttrs =
          context.obtainStyledAttributes(
              attrs,
              new int[]{R.attr.actualImageScaleType,R.attr.backgroundImage,R.attr.fadeDuration,R.attr.failureImage,R.attr.failureImageScaleType,R.attr.overlayImage,R.attr.placeholderImage,R.attr.placeholderImageScaleType,R.attr.pressedStateOverlayImage,R.attr.progressBarAutoRotateInterval,R.attr.progressBarImage,R.attr.progressBarImageScaleType,R.attr.retryImage,R.attr.retryImageScaleType,R.attr.roundAsCircle,R.attr.roundBottomEnd,R.attr.roundBottomLeft,R.attr.roundBottomRight,R.attr.roundBottomStart,R.attr.roundTopEnd,R.attr.roundTopLeft,R.attr.roundTopRight,R.attr.roundTopStart,R.attr.roundWithOverlayColor,R.attr.roundedCornerRadius,R.attr.roundingBorderColor,R.attr.roundingBorderPadding,R.attr.roundingBorderWidth,R.attr.viewAspectRatio}
          );
      try {
        // getIndexCount counts only the attributes actually set in the layout, so absent ones keep
        // the builder's defaults or the locals' starting values.
        int indexCount = gdhAttrs.getIndexCount();
        // attr is a position in the attribute array above, not an attribute id
        for (int i = 0; i < indexCount; ++i) {
          int attr = gdhAttrs.getIndex(i);
          if (attr == 0) {
           builder.setActualImageScaleType(DraweeAttributes.getScaleType(gdhAttrs, attr));
          } else if (attr == 6) {
           builder.setPlaceholderImage(DraweeAttributes.getDrawable(context, gdhAttrs, attr));
          } else if (attr == 8) {
           // wrap the pressed-state overlay in a StateListDrawable
           Drawable stateListDrawable =  DraweeAttributes.getDrawable(context, gdhAttrs, attr);
           // A null drawable clears the pressed overlay instead of wrapping nothing.
           if (stateListDrawable == null) {
            builder.setPressedStateOverlay(null);
           } else {
             // The drawable is registered only for state_pressed and there is no default state, so
             // it shows only while the view is pressed.
             StateListDrawable drawable = new StateListDrawable();
             drawable.addState(new int[]{
                     android.R.attr.state_pressed
             }, stateListDrawable);
             builder.setPressedStateOverlay(drawable);
           }
          } else if (attr == 10) {
           builder.setProgressBarImage(DraweeAttributes.getDrawable(context, gdhAttrs, attr));
          } else if (attr == 2) {
           // Falls back to 0 when the value is missing.
           builder.setFadeDuration(gdhAttrs.getInt(attr, 0));
          } else if (attr == 28) {
            builder.setDesiredAspectRatio(gdhAttrs.getFloat(attr, 0));
          } else if (attr == 7) {
           builder.setPlaceholderImageScaleType(DraweeAttributes.getScaleType(gdhAttrs, attr));
          } else if (attr == 12) {
           builder.setRetryImage(DraweeAttributes.getDrawable(context, gdhAttrs, attr));
          } else if (attr == 13) {
           builder.setRetryImageScaleType(DraweeAttributes.getScaleType(gdhAttrs, attr));
          } else if (attr == 3) {
           builder.setFailureImage(DraweeAttributes.getDrawable(context, gdhAttrs, attr));
          } else if (attr == 4) {
           builder.setFailureImageScaleType(DraweeAttributes.getScaleType(gdhAttrs, attr));
          } else if (attr == 11) {
           builder.setProgressBarImageScaleType(DraweeAttributes.getScaleType(gdhAttrs, attr));
          } else if (attr == 9) {
           // Only stored here; the wrapping waits until after the loop, when the progress-bar
           // image is known.
           progressBarAutoRotateInterval = gdhAttrs.getInteger(attr, progressBarAutoRotateInterval);
          } else if (attr == 1) {
           builder.setBackground(DraweeAttributes.getDrawable(context, gdhAttrs, attr));
          } else if (attr == 5) {
           Drawable overlay = DraweeAttributes.getDrawable(context, gdhAttrs, attr);
           if (overlay == null) {
            // A null overlay clears the overlays; otherwise it becomes a one-element list.
            builder.setOverlays(null);
           } else {
            builder.setOverlays(Arrays.asList(overlay));
           }
          } else if (attr == 14) {
           // Created on first need so this and the other rounding attributes share one
           // RoundingParams object whatever order they arrive in.
           if (builder.getRoundingParams() == null) {
            builder.setRoundingParams(new RoundingParams());
           }
           builder.getRoundingParams().setRoundAsCircle(gdhAttrs.getBoolean(attr, false));
          } else if (attr == 24) {
           // Read as a pixel size and applied only after the loop, and only if positive.
           roundedCornerRadius = gdhAttrs.getDimensionPixelSize(attr, roundedCornerRadius);
          } else if (attr == 20) {
            roundTopLeft = gdhAttrs.getBoolean(attr, roundTopLeft);
          } else if (attr == 21) {
            roundTopRight = gdhAttrs.getBoolean(attr, roundTopRight);
          } else if (attr == 16) {
            roundBottomLeft = gdhAttrs.getBoolean(attr, roundBottomLeft);
          } else if (attr == 17) {
            roundBottomRight = gdhAttrs.getBoolean(attr, roundBottomRight);
          } else if (attr == 22) {
            // Start and end flags are kept apart from left and right until the layout direction is
            // known.
            roundTopStart = gdhAttrs.getBoolean(attr, roundTopStart);
          } else if (attr == 19) {
            roundTopEnd = gdhAttrs.getBoolean(attr, roundTopEnd);
          } else if (attr == 18) {
            roundBottomStart = gdhAttrs.getBoolean(attr, roundBottomStart);
          } else if (attr == 15) {
            roundBottomEnd = gdhAttrs.getBoolean(attr, roundBottomEnd);
          } else if (attr == 23) {
            if (builder.getRoundingParams() == null) {
              builder.setRoundingParams(new RoundingParams());
            }
            builder.getRoundingParams().setOverlayColor(gdhAttrs.getColor(attr, 0));
          } else if (attr == 27) {
            if (builder.getRoundingParams() == null) {
              builder.setRoundingParams(new RoundingParams());
            }
            builder.getRoundingParams().setBorderWidth(
                    gdhAttrs.getDimensionPixelSize(attr, 0));
          } else if (attr == 25) {
            if (builder.getRoundingParams() == null) {
              builder.setRoundingParams(new RoundingParams());
            }
            builder.getRoundingParams().setBorderColor(gdhAttrs.getColor(attr, 0));
          } else if (attr == 26) {
            if (builder.getRoundingParams() == null) {
              builder.setRoundingParams(new RoundingParams());
            }
            builder.getRoundingParams().setPadding(
                    gdhAttrs.getDimensionPixelSize(attr, 0));
          }

        }

      } finally {
        // Recycling in finally returns the TypedArray even if a read throws.
        gdhAttrs.recycle();
      }
      // Maps start and end to physical sides: in RTL start is the right side. A corner stays
      // rounded only if its physical flag and its matching start or end flag are both true; e.g.
      // in RTL with roundTopStart false, roundTopRight becomes false while roundTopLeft stays
      // true.
      boolean isRTL = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
      if (isRTL) {
        roundTopLeft = roundTopLeft && roundTopEnd;
        roundTopRight = roundTopRight && roundTopStart;
        roundBottomLeft = roundBottomLeft && roundBottomEnd;
        roundBottomRight = roundBottomRight && roundBottomStart;
      } else {
        roundTopLeft = roundTopLeft && roundTopStart;
        roundTopRight = roundTopRight && roundTopEnd;
        roundBottomLeft = roundBottomLeft && roundBottomStart;
        roundBottomRight = roundBottomRight && roundBottomEnd;
      }




    }
      // Needs both a progress image and a positive interval; e.g. an interval of 1000 with a
      // progress image set replaces that image with an AutoRotateDrawable wrapping it.
      if (builder.getProgressBarImage() != null && progressBarAutoRotateInterval > 0) {
      builder.setProgressBarImage(
              new AutoRotateDrawable(builder.getProgressBarImage(), progressBarAutoRotateInterval));
    }

    // setCornersRadii takes top-left, top-right, bottom-right, bottom-left in that order; e.g.
    // radius 16 with only roundBottomLeft false gives 16, 16, 16, 0.
    if(roundedCornerRadius>0) {
      if (builder.getRoundingParams() == null) {
        builder.setRoundingParams(new RoundingParams());
      }
      builder.getRoundingParams().setCornersRadii(
              roundTopLeft ? roundedCornerRadius : 0,
              roundTopRight ? roundedCornerRadius : 0,
              roundBottomRight ? roundedCornerRadius : 0,
              roundBottomLeft ? roundedCornerRadius : 0);
    }
    FrescoSystrace.isTracing();
    // The desired aspect ratio holds viewAspectRatio (index 28) and is 0 when that attribute is absent.
    setAspectRatio(builder.getDesiredAspectRatio());
    setHierarchy(builder.build());
    FrescoSystrace.isTracing();
  }


}
