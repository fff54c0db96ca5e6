/*
 * Serializable holder for calendar event data: ids, start and end times, timezones, text fields
 * and flags. Each field is read and written only through plain accessors, with no validation and
 * no values derived from other fields, so callers must keep related fields consistent themselves.
 */
package com.zalvolia.android.ecp.calendar.impl.event;

import java.io.Serializable;

public class CalendarEventInstance implements Serializable {
    /**
     * Fixed at 1 so that streams written earlier still deserialize after compatible changes such
     * as added fields. Without it, Java derives the id from the class shape, and any member change
     * would make old streams fail.
     */
    private static final long serialVersionUID = 1L;
    private String mCalendarId;
    private int mColorType;
    /**
     * Start and end are each held both as a long time and as separate day and minute ints. Nothing
     * here keeps these forms in step, so setting one never updates the other.
     */
    private int mEndDay;
    private int mEndMinute;
    private long mEndTime;
    private String mEndTimezone;
    private String mEventId;
    private String mEventServerId;
    private int mEventSource;
    private String mId;
    /**
     * Until a setter runs, booleans are false, ints and longs are 0, and strings are null, so a
     * new instance reports not all-day and not editable.
     */
    private boolean mIsAllDay;
    private boolean mIsEditable;
    private String mKey;
    private String mLocation;
    private String mOrganizerId;
    private long mOriginalTime;
    private int mStartDay;
    private int mStartMinute;
    private long mStartTime;
    private String mStartTimezone;
    private String mSummary;
    private String mTimeSummary;

    /**
     * Getters return fields directly, so the strings they return are the same references the
     * setters stored.
     */
    public String getCalendarId() {
        return this.mCalendarId;
    }

    public int getColorType() {
        return this.mColorType;
    }

    public int getEndDay() {
        return this.mEndDay;
    }

    public int getEndMinute() {
        return this.mEndMinute;
    }

    public long getEndTime() {
        return this.mEndTime;
    }

    public String getEndTimezone() {
        return this.mEndTimezone;
    }

    public String getEventId() {
        return this.mEventId;
    }

    public String getEventServerId() {
        return this.mEventServerId;
    }

    public int getEventSource() {
        return this.mEventSource;
    }

    public String getId() {
        return this.mId;
    }

    public String getKey() {
        return this.mKey;
    }

    public String getLocation() {
        return this.mLocation;
    }

    public String getOrganizerId() {
        return this.mOrganizerId;
    }

    public long getOriginalTime() {
        return this.mOriginalTime;
    }

    public int getStartDay() {
        return this.mStartDay;
    }

    public int getStartMinute() {
        return this.mStartMinute;
    }

    public long getStartTime() {
        return this.mStartTime;
    }

    public String getStartTimezone() {
        return this.mStartTimezone;
    }

    public String getSummary() {
        return this.mSummary;
    }

    public String getTimeSummary() {
        return this.mTimeSummary;
    }

    public boolean isAllDay() {
        return this.mIsAllDay;
    }

    public boolean isEditable() {
        return this.mIsEditable;
    }

    /**
     * Always returns false: no field backs it and no setter changes it, unlike the other flags.
     */
    public boolean isLimitAccessRole() {
        return false;
    }

    /**
     * Setters store values exactly as given, so null strings, negative numbers and an end before a
     * start are all accepted.
     */
    public void setCalendarId(String calendarId) {
        this.mCalendarId = calendarId;
    }

    public void setColorType(int colorType) {
        this.mColorType = colorType;
    }

    public void setEndDay(int endDay) {
        this.mEndDay = endDay;
    }

    public void setEndMinute(int endMinute) {
        this.mEndMinute = endMinute;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    public void setEndTimezone(String endTimezone) {
        this.mEndTimezone = endTimezone;
    }

    public void setEventId(String eventId) {
        this.mEventId = eventId;
    }

    public void setEventServerId(String eventServerId) {
        this.mEventServerId = eventServerId;
    }

    public void setEventSource(int eventSource) {
        this.mEventSource = eventSource;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setIsAllDay(boolean isAllDay) {
        this.mIsAllDay = isAllDay;
    }

    public void setIsEditable(boolean isEditable) {
        this.mIsEditable = isEditable;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public void setLocation(String location) {
        this.mLocation = location;
    }

    public void setOrganizerId(String organizerId) {
        this.mOrganizerId = organizerId;
    }

    /**
     * mOriginalTime has its own setter and is never filled in from mStartTime.
     */
    public void setOriginalTime(long originalTime) {
        this.mOriginalTime = originalTime;
    }

    public void setStartDay(int startDay) {
        this.mStartDay = startDay;
    }

    public void setStartMinute(int startMinute) {
        this.mStartMinute = startMinute;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public void setStartTimezone(String startTimezone) {
        this.mStartTimezone = startTimezone;
    }

    public void setSummary(String summary) {
        this.mSummary = summary;
    }

    public void setTimeSummary(String timeSummary) {
        this.mTimeSummary = timeSummary;
    }
}
