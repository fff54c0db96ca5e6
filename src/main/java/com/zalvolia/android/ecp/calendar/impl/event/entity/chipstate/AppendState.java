/*
 * Describes an event chip that hides the calendar drawing and the event text, shows the append
 * text, and paints a rounded fill. Its colors come from three resource colors or from the caller,
 * and its logo color and base background are left empty.
 */
package com.zalvolia.android.ecp.calendar.impl.event.entity.chipstate;

import android.graphics.drawable.Drawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.zalvolia.android.ecp.R;

import calendar.util.CalendarUtils;

public class AppendState extends BaseEventChipViewAttribute {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are resolved once when the class loads, and the no-argument constructor hands them to
     * the base class.
     */
    public static int appendColor = CalendarUtils.getColor2(R.color.event_bg_color_0); //添加时的背景颜色
    public static int appendBorderColor = CalendarUtils.getColor2(R.color.event_border_color_0);//添加时的边界颜色
    public static int appendTextColor = CalendarUtils.getColor2(R.color.event_txt_color_0);//添加时的标题颜色

    public AppendState() {
        super(appendColor, appendBorderColor, appendTextColor);
    }

    /**
     * The parameter names shadow the static fields, so only the passed values reach the base
     * class.
     */
    public AppendState(int appendColor, int appendBorderColor, int appendTextColor) {
        super(appendColor, appendBorderColor, appendTextColor);
    }

    @Override
    public boolean needDrawCalendar() {
        return false;
    }

    @Override
    public boolean showEventStr() {
        return false;
    }

    @Override
    public boolean showAppendStr() {
        return true;
    }

    @Override
    public String appendStr() {
        return null;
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
    public Drawable getColorBgWithBorderDrawable(
            int bgCornerRadius, int borderLineWidth, boolean isNextForbidden) {
        // The boolean goes to the proxy as Byte 1 or 0. A supported proxy result is returned, and
        // the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(bgCornerRadius),
                new Integer(borderLineWidth), new Byte(isNextForbidden ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 1937);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        int backGroundColor = getBackGroundColor();
        // All four radius entries share one value, so a radius of 8 gives {8, 8, 8, 8} around the
        // background color.
        return CalendarUtils.createRoundedDrawable(backGroundColor,
                new float[] {bgCornerRadius, bgCornerRadius, bgCornerRadius, bgCornerRadius}, 0, 0);
    }
}
