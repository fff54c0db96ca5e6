/*
 * Renders the row of seven weekday labels above a month view. The constructor loads abbreviated
 * weekday names and inflates a layout whose children are used as TextViews. updateWeekColorAndText
 * then rotates those names to match the configured first day of the week and colours them. Today's
 * column is highlighted only when today lies inside the shown min–max date range.
 */
package com.zalvolia.android.ecp.calendar.impl.view.month;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.calendar.api.CalendarSettingDelegator;
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate;

import calendar.util.CalendarUtils;

/**
 * 月视图顶部的一排星期标识控件
 */
public class MonthCalendarWeekIndicator extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Abbreviated weekday names from weeks_abbr; the loops index it up to 6, so it needs at least
     * seven entries, with index 0 as the unrotated first label.
     */
    private String[] mWeeks;

    public MonthCalendarWeekIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWeeks = CalendarUtils.INSTANCE.getStringArray2(R.array.weeks_abbr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children directly, so
        // getChildAt(0..6) below must resolve to TextViews.
        inflater.inflate(R.layout.month_calendar_week_indicator, this);
    }

    public void updateWeekColorAndText(CalendarDate minDate, CalendarDate today, CalendarDate maxDate) {
        // When the hotfix proxy reports a supported replacement, the method returns without
        // touching labels or colours.
        if (PatchProxy.proxy(new Object[]{minDate, today, maxDate}, this, changeQuickRedirect, false, 2944).isSupported) {
            return;
        }
        //week text, rotated by the ordinal of the configured first day of the week
        switch (CalendarSettingDelegator.INSTANCE.getWeekStartDay().ordinal()) {
            // For ordinal 1, label i shows mWeeks[(i + 1) % 7]; for example i = 6 gives mWeeks[0],
            // so the array's first entry moves to the last column.
            case 1:
                for (int i = 0; i < 7; i++) {
                    TextView tv = (TextView) getChildAt(i);
                    tv.setText(mWeeks[(i + 1) % 7]);
                }
                break;
            // For ordinal 6, an offset of 6 rotates one step the other way: i = 0 shows mWeeks[6]
            // and i = 1 shows mWeeks[0].
            case 6:
                for (int i = 0; i < 7; i++) {
                    ((TextView) getChildAt(i)).setText(mWeeks[(i + 6) % 7]);
                }
                break;
            // Any other ordinal keeps the array order unchanged.
            default:
                for (int i = 0; i < 7; i++) {
                    ((TextView) getChildAt(i)).setText(mWeeks[i]);
                }
        }

        // The range check is inclusive on both ends. Only inside it is today's column, found
        // through getWeeklyDayIndex with the same week start, drawn in light red while the rest
        // get the default text colour.
        if (today.getJulianDay() >= minDate.getJulianDay() && today.getJulianDay() <= maxDate.getJulianDay()) {
            //color
            for (int i = 0; i < getChildCount(); i++) {
                //当天需要显示指定颜色
                if (i == today.getWeeklyDayIndex(CalendarSettingDelegator.INSTANCE.getWeekStartDay())) {
                    ((TextView) getChildAt(i)).setTextColor(CalendarUtils.getColor2(R.color.calendar_light_red));
                } else {
                    ((TextView) getChildAt(i)).setTextColor(CalendarUtils.getColor2(R.color.ecp_common_text_1));
                }
            }
        } else {
            // Out of range, every child gets the default colour, which clears any highlight left
            // by an earlier call.
            for (int i = 0; i < getChildCount(); i++) {
                ((TextView) getChildAt(i)).setTextColor(CalendarUtils.getColor2(R.color.ecp_common_text_1));
            }
        }
    }
}
