/*
 * Describes an event chip that is striped rather than filled. getStripBgDrawable passes
 * getStripeColors and getStripeAlphas, along with the corner radius and border width, into a
 * StripedRoundDrawable. The stripes use the body background resource color followed by the chip's
 * own bgColor, both at full alpha.
 */
package com.zalvolia.android.ecp.calendar.impl.event.entity.chipstate;

import app.calendar.month.drawable.StripedRoundDrawable;
import android.graphics.drawable.Drawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.zalvolia.android.ecp.R;

import calendar.util.CalendarUtils;

public class MaybeState extends BaseEventChipViewAttribute {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MaybeState(int bgColor, int bgBorder, int titleColor) {
        super(bgColor, bgBorder, titleColor);
    }

    @Override
    public boolean needDrawCalendar() {
        return false;
    }

    @Override
    public int getLogoColor() {
        return 0;
    }

    @Override
    public Drawable getBaseBgDrawable(int parentColor) {
        return null;
    }

    @Override
    public int getBackGroundColor() {
        return 0;
    }

    @Override
    public Drawable getStripBgDrawable(int bgCornerRadius, int borderLineWidth) {
        // A supported proxy result replaces the drawable; otherwise each call builds a new one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(bgCornerRadius),
                new Integer(borderLineWidth)}, this, changeQuickRedirect, false, 1941);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        return new StripedRoundDrawable(getStripeColors(), getStripeAlphas(), bgCornerRadius,
                borderLineWidth);
    }

    public float[] getStripeAlphas() {
        // There are two entries, each 1 (fully opaque), the same count as the stripe colors.
        return new float[] {1F, 1F};
    }

    public int[] getStripeColors() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1942);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        // bgColor is the inherited field; the resource color comes first and the chip color
        // second.
        return new int[] {CalendarUtils.getColor2(R.color.bg_body), this.bgColor};
    }
}
