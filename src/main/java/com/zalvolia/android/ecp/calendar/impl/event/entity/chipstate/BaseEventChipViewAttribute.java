/*
 * Holds three colours fixed at construction and answers every chip painting question from them.
 * The border colour also serves as the calendar colour and as the base of the highlight. The text
 * colour also serves as the logo colour. Only the bordered background is built here, while the
 * base and strip drawables come back null. Strike-through and appended text are off.
 */
package com.zalvolia.android.ecp.calendar.impl.event.entity.chipstate;

import android.graphics.drawable.Drawable;

import calendar.util.CalendarUtils;

/**
 * The look of an ordinary event chip: a rounded background in the calendar's light colour with a
 * border and a bar in its colour, and the title in its text colour.
 */
public class BaseEventChipViewAttribute implements EventChipViewAttribute {
    /**
     * Protected and not final, so a subclass can read or replace them; each getter reads them at
     * call time.
     */
    protected int bgColor;
    protected int borderColor;
    protected int textColor;

    public BaseEventChipViewAttribute(int bgColor, int borderColor, int textColor) {
        this.bgColor = bgColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
    }

    public int getBackGroundColor() {
        return bgColor;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public int getHighlightColor() {
        // The highlight is derived on every call from borderColor at alpha 0.3, so it follows any
        // change to the border colour.
        return CalendarUtils.INSTANCE.applyAlpha(borderColor, 0.3);
    }

    @Override
    public int getCalendarColor() {
        return borderColor;
    }

    @Override
    public boolean textSTRIKE() {
        return false;
    }

    @Override
    public boolean needDrawCalendar() {
        return true;
    }

    @Override
    public boolean showEventStr() {
        return true;
    }

    @Override
    public boolean showAppendStr() {
        return false;
    }

    @Override
    public String appendStr() {
        return null;
    }

    @Override
    public int getLogoColor() {
        return textColor;
    }

    @Override
    public Drawable getBaseBgDrawable(int parentColor) {
        return null;
    }

    @Override
    public Drawable getStripBgDrawable(int bgCornerRadius, int borderLineWidth) {
        return null;
    }

    @Override
    public Drawable getColorBgWithBorderDrawable(int bgCornerRadius, int borderLineWidth, boolean isNextForbidden) {
        // The fill comes through getBackGroundColor(), so a subclass that overrides it changes the
        // fill; every corner gets the same bgCornerRadius.
        return CalendarUtils.INSTANCE.createRoundedDrawable(getBackGroundColor(),
                new float[] {bgCornerRadius, bgCornerRadius, bgCornerRadius, bgCornerRadius},
                borderLineWidth, borderColor);
    }
}
