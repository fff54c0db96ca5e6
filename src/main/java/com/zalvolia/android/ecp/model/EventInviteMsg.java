/*
 * Invitation message with the same shape as EventCancelMsg: a String calendar id plus an
 * EventBase, both null until set or filled by Gson.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EventInviteMsg implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("calendar_id")
    public String calendarID;
    @SerializedName("event_base")
    public EventBase eventBase;
}
