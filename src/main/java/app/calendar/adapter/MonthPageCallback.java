/*
 * Marker implementation carrying its MonthPagerAdapter; each page uses it as the month-day select
 * listener.
 */
package app.calendar.adapter;

import app.calendar.datepicker.Marker;

public final class MonthPageCallback implements Marker {
    public final MonthPagerAdapter pagerAdapter;
    public MonthPageCallback(MonthPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }
}
