/*
 * Supplies rows of dates counted as day offsets from a base date, from minValue to maxValue
 * inclusive. Each row's WeekdayItem adds its offset to a fresh CalendarDate built from the base
 * date and the UTC zone, formats it and appends a week name. When relativeToday is set, every item
 * shows the caller's fallback text instead. getItem and indexOf shift by minValue in opposite
 * directions.
 */
package app.epoxy.time.hour;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate;

import app.animation.UiUtils;

import java.util.TimeZone;

/**
 * 天选择器Adapter
 */
public class WeekdayPickerAdapter implements PickerAdapter {
    public int minValue;
    public int maxValue;
    public CalendarDate baseDate;
    public String fallbackText = "";
    public boolean relativeToday;
    public String[] weekNames;
    /**
     * The same UTC zone goes both to each per-item CalendarDate and to the date formatter.
     */
    public TimeZone timeZone = TimeZone.getTimeZone("UTC");

    public WeekdayPickerAdapter(CalendarDate baseDate, int minValue, int maxValue, String[] weekNames,
        boolean relativeToday, String fallbackText) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.weekNames = weekNames;
        this.relativeToday = relativeToday;
        this.fallbackText = fallbackText;
        this.baseDate = new CalendarDate(baseDate);
    }

    @Override
    public int getCount() {
        // Example: minValue -3 and maxValue 3 give 7 rows, with row 0 at offset -3 and row 6 at
        // offset 3.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index}, this, null, false, 16164);
        if (proxyResult.isSupported) {
            return (WeekdayItem) proxyResult.result;
        }
        // The offset is the index shifted by minValue, so row 0 holds minValue.
        return new WeekdayItem(minValue + index, relativeToday, fallbackText);
    }

    @Override
    public int indexOf(Object value) {
        // Undoes getItem: an item at offset minValue + i gives back row i.
        return ((WeekdayItem) value).offset - minValue;
    }

    @Override
    public String getHint() {
        // A fixed sample label that does not depend on baseDate.
        return "12月24日 周三";
    }

    /**
     * 日期选择器的Item数据
     */
    public class WeekdayItem implements PickerItem {
        public int offset;
        public boolean relative;
        public String fallbackText;

        public WeekdayItem(int offset, boolean relative, String fallbackText ) {
            this.offset = offset;
            this.relative = relative;
            this.fallbackText = fallbackText;
        }

        @Override
        public String getText() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 16163);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // relative and fallbackText are copied from the adapter when the item is made, so
            // later changes to the adapter's fields do not reach existing items.
            if( this.relative ) {
                return this.fallbackText;
            } else {
                CalendarDate date = new CalendarDate(baseDate, timeZone);

                date.add(5, this.offset);

                // The week day minus one is the index into weekNames, so a week day of 1 reads
                // weekNames[0], and the array must follow that order.
                return UiUtils.formatCalendarDate(date, timeZone, false) + " " + weekNames[date.getWeekDay() - 1];
            }
        }
    }
}
