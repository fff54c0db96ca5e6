package com.zalvolia.android.ecp.calendar.api;

/**
 * Calendar settings: the day a week starts on.
 */
public final class CalendarSetting {

    /**
     * Days of the week, numbered as java.util.Calendar numbers them (Sunday 1 to Saturday 7).
     */
    public enum DayOfWeek {
        SUNDAY(1), MONDAY(2), TUESDAY(3), WEDNESDAY(4), THURSDAY(5), FRIDAY(6), SATURDAY(7);

        private final int number;

        DayOfWeek(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
