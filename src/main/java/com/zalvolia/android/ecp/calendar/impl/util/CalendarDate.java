package com.zalvolia.android.ecp.calendar.impl.util;

import com.zalvolia.android.ecp.calendar.api.CalendarSetting;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import app.epoxy.time.format.JulianDayCalculator;

/**
 * A calendar day and time in a time zone. Months count from 1; a julian day number gives the start
 * of that day. addDay, modifyMonth and moveToDayStart leave this date as it is and return a new one.
 */
public class CalendarDate {
    private final GregorianCalendar calendar;

    public CalendarDate() {
        this(TimeZone.getDefault());
    }

    public CalendarDate(TimeZone timeZone) {
        calendar = new GregorianCalendar(timeZone);
    }

    public CalendarDate(Date date) {
        this();
        calendar.setTime(date);
    }

    public CalendarDate(CalendarDate other) {
        this(other.calendar.getTimeZone());
        calendar.setTimeInMillis(other.calendar.getTimeInMillis());
    }

    /** The same instant, read in [timeZone]. */
    public CalendarDate(CalendarDate other, TimeZone timeZone) {
        this(timeZone);
        calendar.setTimeInMillis(other.calendar.getTimeInMillis());
    }

    /** The given day and time in the default time zone; months count from 1. */
    public CalendarDate(int year, int month, int monthDay, int hour, int minute, int second) {
        this();
        calendar.clear();
        calendar.set(year, month - 1, monthDay, hour, minute, second);
    }

    public CalendarDate(int julianDay) {
        this();
        // Counts from 1 January 1970, julian day 2440588.
        calendar.clear();
        calendar.set(1970, Calendar.JANUARY, 1);
        calendar.add(Calendar.DATE, julianDay - 2440588);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public void setYear(int year) {
        calendar.set(Calendar.YEAR, year);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public void setMonth(int month) {
        calendar.set(Calendar.MONTH, month - 1);
    }

    public int getMonthDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setMonthDay(int monthDay) {
        calendar.set(Calendar.DAY_OF_MONTH, monthDay);
    }

    public int getJulianDay() {
        return JulianDayCalculator.INSTANCE.toJulianDay(calendar);
    }

    public long getTimeInMilliSeconds() {
        return calendar.getTimeInMillis();
    }

    public long getTimeInSeconds() {
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Whether this is the very start of its day, 00:00:00.000.
     */
    public boolean isDayStart() {
        return calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0
                && calendar.get(Calendar.SECOND) == 0 && calendar.get(Calendar.MILLISECOND) == 0;
    }

    /**
     * Week of the year of this day, for weeks that start on startDay.
     */
    public int getYearWeek(CalendarSetting.DayOfWeek startDay) {
        GregorianCalendar week = new GregorianCalendar(calendar.getTimeZone());
        week.setFirstDayOfWeek(startDay.getNumber());
        week.setMinimalDaysInFirstWeek(1);
        week.setTimeInMillis(calendar.getTimeInMillis());
        return week.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Position of this day in a week starting on startDay, 0 to 6.
     */
    public int getWeeklyDayIndex(CalendarSetting.DayOfWeek startDay) {
        return (calendar.get(Calendar.DAY_OF_WEEK) - startDay.getNumber() + 7) % 7;
    }

    public CalendarDate addDay(int days) {
        CalendarDate result = new CalendarDate(this);
        result.calendar.add(Calendar.DATE, days);
        return result;
    }

    public CalendarDate modifyMonth(int months) {
        CalendarDate result = new CalendarDate(this);
        result.calendar.add(Calendar.MONTH, months);
        return result;
    }

    public CalendarDate moveToDayStart() {
        CalendarDate result = new CalendarDate(this);
        result.calendar.set(Calendar.HOUR_OF_DAY, 0);
        result.calendar.set(Calendar.MINUTE, 0);
        result.calendar.set(Calendar.SECOND, 0);
        result.calendar.set(Calendar.MILLISECOND, 0);
        return result;
    }
    public TimeZone getTimeZone() {
        return calendar.getTimeZone();
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public void setHour(int hour) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public void setMinute(int minute) {
        calendar.set(Calendar.MINUTE, minute);
    }

    /**
     * Minutes since the start of the day.
     */
    public int getDayMinutes() {
        return getHour() * 60 + getMinute();
    }

    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }

    /**
     * Day of the week, 1 (Sunday) to 7 (Saturday).
     */
    public int getWeekDay() {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public void setTimeInMilliSeconds(long millis) {
        calendar.setTimeInMillis(millis);
    }

    public void setTimeInSeconds(long seconds) {
        calendar.setTimeInMillis(seconds * 1000);
    }

    /**
     * Moves this date to the given julian day, keeping its time of day.
     */
    public void setJulianDay(int julianDay) {
        calendar.add(Calendar.DATE, julianDay - getJulianDay());
    }

    public boolean sameDay(CalendarDate other) {
        return other != null && getJulianDay() == other.getJulianDay();
    }

    public boolean before(CalendarDate other) {
        return calendar.getTimeInMillis() < other.calendar.getTimeInMillis();
    }

    public boolean after(CalendarDate other) {
        return calendar.getTimeInMillis() > other.calendar.getTimeInMillis();
    }

    /**
     * The last millisecond of this day, 23:59:59.999.
     */
    public CalendarDate moveToDayEnd() {
        CalendarDate result = moveToDayStart();
        result.calendar.add(Calendar.DATE, 1);
        result.calendar.add(Calendar.MILLISECOND, -1);
        return result;
    }

    /** Adds [amount] of a java.util.Calendar [field] (5 is the day of the month) to this date. */
    public void add(int field, int amount) {
        calendar.add(field, amount);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    /** Cuts [date] to its whole minute: 10:29:41.5 becomes 10:29:00.0. */
    public static void roundSecond(CalendarDate date) {
        date.calendar.set(Calendar.SECOND, 0);
        date.calendar.set(Calendar.MILLISECOND, 0);
    }

    /** The hour on a 12-hour clock, 0 to 11 (12 o'clock is 0). */
    public int getHourForTwelve() {
        return calendar.get(Calendar.HOUR);
    }

    /** 0 before noon, 1 after. */
    public int getAMPM() {
        return calendar.get(Calendar.AM_PM);
    }
}
