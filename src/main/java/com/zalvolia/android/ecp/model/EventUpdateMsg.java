/*
 * Update message that adds two flags, locationUpdate and timeUpdate, to the cancel and invite
 * shape. Both flags are primitives, so they read false when the JSON omits them.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EventUpdateMsg implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("calendar_id")
    public String calendarID;
    @SerializedName("event_base")
    public EventBase eventBase;
    @SerializedName("location_update")
    public boolean locationUpdate;
    @SerializedName("time_update")
    public boolean timeUpdate;
}
