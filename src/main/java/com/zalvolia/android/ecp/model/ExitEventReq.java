/*
 * Request to leave one event, identified by long calendar and event ids. It also carries the
 * caller's CurUserInfo and a CalendarUpdateMsgPropertiesKey object under its own JSON key.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ExitEventReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Because the ids are primitives, unset ids stay 0 rather than null.
     */
    @SerializedName("calendar_id")
    public long calendarID;
    @SerializedName("calendar_update_msg_properties_key")
    public CalendarUpdateMsgPropertiesKey calendarUpdateMsgPropertiesKey;
    @SerializedName("event_id")
    public long eventID;
    @SerializedName("request_user_info")
    public CurUserInfo requestUserInfo;
}
