/*
 * Supplies the day-of-month column for one year and month. The constructor fixes the month length,
 * getItem wraps each row index in a DayItem, and DayItem.getText renders that index plus one
 * followed by 日. The month is looked up as its decimal string in two caller-supplied lists of
 * 31-day and 30-day months, and any month in neither list gets February's length. indexOf returns
 * the item's zero-based day, so it undoes getItem.
 */
package app.epoxy.time.hour;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择器Adapter
 */
public class DayPickerAdapter implements PickerAdapter {
    public int year;
    public int month;
    public int daysInMonth;
    public List<String> days31;
    public List<String> days30;
    /**
     * A single static formatter shared by every adapter and DayItem.
     */
    public static DateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd" );

    public DayPickerAdapter( int year, int month, String[] weekNames, List<String> days31, List<String> days30 ) {
        this.year = year;
        this.month = month;
        this.days31 = days31;
        this.days30 = days30;

        // A month in neither list follows the leap rule: a year divisible by 400 gets 29 days, one
        // divisible by 100 but not by 400 gets 28, and one divisible only by 4 gets 29.
        if( days31.contains(String.valueOf(month)) ) {
            daysInMonth = 31;
        } else if( days30.contains(String.valueOf(month)) ) {
            daysInMonth = 30;
        } else if( ( year%4 == 0 && year%100 != 0 ) || year%400 == 0 ) {
            daysInMonth = 29;
        } else {
            daysInMonth = 28;
        }
    }

    @Override
    public int getCount() {
        // The row count equals the month length, so rows run from 0 to daysInMonth-1.
        return daysInMonth - 1 + 1;
    }

    @Override
    public Object getItem(int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index}, this, null, false, 16166);
        if (proxyResult.isSupported) {
            return (DayItem) proxyResult.result;
        }
        return new DayItem(index);
    }

    @Override
    public int indexOf(Object value) {
        // Returns the stored zero-based row, so indexOf(getItem(i)) is i.
        return ((DayItem) value).day;
    }

    @Override
    public String getHint() {
        return "24日 周四";
    }

    /**
     * 日期选择器的Item数据
     */
    public class DayItem implements PickerItem {
        public int day;

        public DayItem( int day ) {
            this.day = day;
        }

        @Override
        public String getText() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 16165);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // A row outside 0..count-1 renders as an empty string.
            if ( day >= 0 && day < getCount() ) {
                int temp = day + 1;
                String dateStr = year + "-" + month + "-" + temp;


                Calendar calendar = Calendar.getInstance();

                try {
                    calendar.setTime(dateFormat.parse(dateStr));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The label depends only on the row: row 0 shows 1日 and row 29 shows 30日.
                return temp + "日";
            }
            return "";
        }
    }
}
