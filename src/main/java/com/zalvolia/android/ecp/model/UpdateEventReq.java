/*
 * Request body for changing one event. event_id and calendar_id locate the event, and the other
 * fields carry the new summary, times, location, reminder, attendees, requesting user and
 * notification choice.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UpdateEventReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "event_id")
    public long eventID;

    @SerializedName(value = "calendar_id")
    public long calendarID;

    public String summary;

    @SerializedName(value = "start_time")
    public long startTime;

    @SerializedName(value = "end_time")
    public long endTime;

    public String location;

    @SerializedName(value = "ui_pick_all_day")
    public boolean uiPickAllDay;

    /**
     * onlyUpdateReminder and the other booleans default to false. A request built without setting
     * them still sends false for each when written.
     */
    @SerializedName(value = "only_update_reminder")
    public boolean onlyUpdateReminder;

    public String reminder;

    public List<Attendee> attendees;

    @SerializedName(value = "request_user_info")
    public CurUserInfo requestUserInfo;

    @SerializedName(value = "send_notification")
    public boolean sendNotification;

}
