/*
 * Message payload that pairs a calendar id with the EventBase it concerns and a reminder text; the
 * calendar id is a String here, unlike the long in Event.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EventBeginMsg implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("calendar_id")
    public String calendarID;
    @SerializedName("event_base")
    public EventBase eventBase;
    public String reminder;
}
