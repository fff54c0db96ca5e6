/*
 * Gson-mapped model of one calendar event, the element type of EventListResp.eventList. It holds
 * ids, times, text and integer codes for buttons, repeat, role and show type, and has no behaviour
 * of its own. Every instance field is public and mutable; the integer codes can be decoded with
 * the matching enum's findByValue.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Event implements Serializable {
    /**
     * The version id is fixed, so changing it makes Event objects serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("app_id")
    public long appID;
    @SerializedName("calendar_id")
    public long calendarID;
    @SerializedName("creator_id")
    public long creatorID;
    @SerializedName("creator_name")
    public String creatorName;
    public boolean deleted;
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("event_buttons")
    public List<Integer> eventButtons;
    @SerializedName("event_id")
    public long eventID;
    @SerializedName("event_repeat_type")
    public int eventRepeatType;
    @SerializedName("event_role_type")
    public int eventRoleType;
    @SerializedName("event_show_type")
    public int eventShowType;
    public String location;
    @SerializedName("org_id")
    public long orgID;
    @SerializedName("org_name")
    public String orgName;
    public String reminder;
    @SerializedName("start_time")
    public long startTime;
    public String summary;
    @SerializedName("ui_pick_all_day")
    public boolean uiPickAllDay;
}
