/*
 * Shared event summary embedded as eventBase in the begin, cancel, invite, share and update
 * messages. Unlike Event, its eventID is a String and it has an allDay flag, so copying between
 * the two needs an explicit conversion of the id.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EventBase implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("all_day")
    public boolean allDay;
    @SerializedName("creator_name")
    public String creatorName;
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("event_id")
    public String eventID;
    public String location;
    @SerializedName("start_time")
    public long startTime;
    public String summary;
}
