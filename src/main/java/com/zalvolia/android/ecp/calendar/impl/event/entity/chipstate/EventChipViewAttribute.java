package com.zalvolia.android.ecp.calendar.impl.event.entity.chipstate;

import android.graphics.drawable.Drawable;

/**
 * How an event chip is painted: its colours, its background drawables and which texts it shows.
 */
public interface EventChipViewAttribute {
    int getTextColor();

    int getHighlightColor();

    int getCalendarColor();

    boolean textSTRIKE();

    boolean needDrawCalendar();

    boolean showEventStr();

    boolean showAppendStr();

    String appendStr();

    int getLogoColor();

    Drawable getBaseBgDrawable(int parentColor);

    Drawable getStripBgDrawable(int bgCornerRadius, int borderLineWidth);

    Drawable getColorBgWithBorderDrawable(int bgCornerRadius, int borderLineWidth, boolean isNextForbidden);
}
