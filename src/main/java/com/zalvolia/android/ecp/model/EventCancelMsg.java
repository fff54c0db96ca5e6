/*
 * Cancellation message carrying the calendar id as a String and the EventBase of the affected
 * event; unlike EventBeginMsg it has no reminder.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EventCancelMsg implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("calendar_id")
    public String calendarID;
    @SerializedName("event_base")
    public EventBase eventBase;
}
