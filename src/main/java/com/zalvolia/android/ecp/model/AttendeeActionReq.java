/*
 * Request body naming an event by id, with a calendar update message properties key and the
 * requesting user's info.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AttendeeActionReq implements Serializable {
    /**
     * Java serialization version id; changing it stops previously serialized instances from being
     * read back.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("event_id")
    public long eventID;

    @SerializedName("calendar_update_msg_properties_key")
    public CalendarUpdateMsgPropertiesKey calendarUpdateMsgPropertiesKey;

    @SerializedName("request_user_info")
    public CurUserInfo requestUserInfo;
}
