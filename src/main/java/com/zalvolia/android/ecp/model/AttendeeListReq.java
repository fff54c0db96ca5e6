/*
 * Paged request for the attendees of one event within a calendar, carrying the requester's info.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AttendeeListReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("event_id")
    public long eventID;

    /**
     * offset and limit page through the list; they carry no SerializedName, so Gson uses these
     * field names as JSON keys.
     */
    public long offset;

    public long limit;

    @SerializedName("request_user_info")
    public CurUserInfo requestUserInfo;

    @SerializedName("calendar_id")
    public long calendarID;
}
