/*
 * Calendar settings delivered as four option lists. The week-start choices hold IntValSelectOption
 * entries, while both notice-time lists and the default event-duration list hold
 * StrValSelectOption entries.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GlobalCalendarConfig implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "begin_day_of_week_option_list"
    )
    public java.util.List<com.zalvolia.android.ecp.model.IntValSelectOption> beginDayOfWeekOptionList;
    /**
     * All-day and non-all-day notice times come as two independent lists under separate keys. Gson
     * fills each one on its own and leaves a missing one null.
     */
    @com.google.gson.annotations.SerializedName(
            value = "all_day_event_notice_time_option_list"
    )
    public java.util.List<com.zalvolia.android.ecp.model.StrValSelectOption> allDayEventNoticeTimeOptionList;
    @com.google.gson.annotations.SerializedName(
            value = "non_all_day_event_notice_time_option_list"
    )
    public java.util.List<com.zalvolia.android.ecp.model.StrValSelectOption> nonAllDayEventNoticeTimeOptionList;
    @com.google.gson.annotations.SerializedName(
            value = "default_create_event_duration_option_list"
    )
    public java.util.List<com.zalvolia.android.ecp.model.StrValSelectOption> defaultCreateEventDurationOptionList;
}
