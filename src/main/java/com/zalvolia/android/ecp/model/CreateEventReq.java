/*
 * Request to add an event to the calendar named by calendarID, with start and end times, summary,
 * location, a reminder held as a string, attendees, flags for sending notifications and for an
 * all-day pick, and the acting user as CurUserInfo under "request_user_info".
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CreateEventReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * calendar_id
     * 日历ID
     */
    @SerializedName("calendar_id")
    public long calendarID;
    /**
     * start_time
     */
    @SerializedName("start_time")
    public long startTime;
    /**
     * end_time
     */
    @SerializedName("end_time")
    public long endTime;
    /**
     * 日程概要
     */
    public String summary;
    /**
     * 日程位置
     */
    public String location;
    /**
     * 提醒
     */
    public String reminder;
    /**
     * Has no SerializedName, so it goes on the wire as "attendees"; DeleteAttendeeReq uses the
     * same Attendee type and key.
     */
    public List<Attendee> attendees;
    /**
     * send_notification
     * 创建日程时是否发送通知
     */
    @SerializedName("send_notification")
    public boolean sendNotification;
    /**
     * ui_pick_all_day
     * 是否是全天日程
     */
    @SerializedName("ui_pick_all_day")
    public boolean uiPickAllDay;
    /**
     * request_user_info
     * 当前操作用户信息
     */
    @SerializedName("request_user_info")
    public CurUserInfo requestUserInfo;
}
