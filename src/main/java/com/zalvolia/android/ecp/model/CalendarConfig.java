/*
 * Calendar settings: notice times for all-day and timed events and a default duration for new
 * events, all as strings, plus the week's starting day.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CalendarConfig implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("all_day_event_notice_time")
    public String allDayEventNoticeTime;

    @SerializedName("non_all_day_event_notice_time")
    public String nonAllDayEventNoticeTime;

    /**
     * An int, not BeginDayOfWeek, so any code parses; only 1, 6 and 7 have a BeginDayOfWeek
     * constant.
     */
    @SerializedName("begin_day_of_week")
    public int beginDayOfWeek;

    @SerializedName("default_create_event_duration")
    public String defaultCreateEventDuration;
}
