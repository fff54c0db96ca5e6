package com.zalvolia.android.ecp.calendar.impl.event;

import com.zalvolia.android.ecp.calendar.impl.event.entity.chipstate.BaseEventChipViewAttribute;
import com.zalvolia.android.ecp.calendar.impl.event.entity.chipstate.EventChipViewAttribute;
import com.zalvolia.android.ecp.calendar.impl.view.widget.EventChipView;
import com.zalvolia.android.ecp.model.Calendar;
import com.zalvolia.android.ecp.model.Event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TimeZone;

import app.calendar.helper.ColorResolver;
import calendar.util.CalendarUtils;

/**
 * What an event chip shows of one event: its title, its time span and place, and the colours of
 * its calendar (colorType is the calendar's colour index). Two chips are equal when they show the
 * same event over the same time.
 */
public class EventChipViewData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Event event;
    private int colorType;
    private transient ThirdLineData thirdLineData;
    /**
     * The chip view last bound to this data, kept so that it can be reused.
     */
    public transient EventChipView chipView;

    public EventChipViewData(Event event) {
        this.event = event;
        Calendar calendar = CalendarUtils.INSTANCE.findEventCalendar(event);
        if (calendar != null && calendar.subscribeInfo != null) {
            colorType = calendar.subscribeInfo.color;
        }
    }

    public Event getEvent() {
        return event;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public String getEventTitle() {
        return event.summary == null ? "" : event.summary;
    }

    /**
     * Start and end time of day, for example "09:00 - 10:30"; event times are in seconds.
     */
    public String getEventTimeSummary() {
        TimeZone zone = TimeZone.getDefault();
        return CalendarUtils.INSTANCE.formatTime(event.startTime * 1000, zone, true) + " - "
                + CalendarUtils.INSTANCE.formatTime(event.endTime * 1000, zone, true);
    }

    /**
     * The time line shown for the event in the month view's day list.
     */
    public String getMonthEventTimeSummary() {
        return getEventTimeSummary();
    }

    /**
     * The user's role in the event (EventRoleType).
     */
    public int getRoleType() {
        return event.eventRoleType;
    }

    public String getEventLocation() {
        return event.location;
    }

    public EventChipViewAttribute getAttribute() {
        int borderColor = ColorResolver.INSTANCE.getEventBorderColor(colorType);
        return new BaseEventChipViewAttribute(CalendarUtils.INSTANCE.applyAlpha(borderColor, 0.15),
                borderColor, ColorResolver.INSTANCE.getEventTextColor(colorType));
    }

    /**
     * An event that has ended is drawn faded.
     */
    public boolean needDrawEventFinishedMask() {
        return event.endTime * 1000 <= System.currentTimeMillis();
    }

    public ThirdLineData getThirdLineData() {
        if (thirdLineData == null) {
            thirdLineData = new ThirdLineData();
        }
        return thirdLineData;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EventChipViewData)) {
            return false;
        }
        Event other = ((EventChipViewData) o).event;
        return event.calendarID == other.calendarID && event.eventID == other.eventID
                && event.startTime == other.startTime && event.endTime == other.endTime;
    }

    @Override
    public int hashCode() {
        return (int) (event.calendarID * 31 + event.eventID * 17 + event.startTime);
    }

    /**
     * The two text lines of a search result chip: the keywords to highlight in each and the first
     * match's range.
     */
    public static class ThirdLineData {
        public EventChipView.MatchRange firstLineRange = new EventChipView.MatchRange(0, 0);
        public ArrayList<String> firstLineKeywords = new ArrayList<>();
        public EventChipView.MatchRange secondLineRange = new EventChipView.MatchRange(0, 0);
        public ArrayList<String> secondLineKeywords = new ArrayList<>();
    }
}
