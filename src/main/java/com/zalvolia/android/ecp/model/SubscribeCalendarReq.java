/*
 * Asks to subscribe the requesting user, given as CurUserInfo, to the calendar with the given long
 * id.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SubscribeCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("request_user_info")
    public CurUserInfo requestUserInfo;
    /**
     * calendarID is 0 when its key is missing, and nothing here rejects that value.
     */
    @SerializedName("calendar_id")
    public long calendarID;

    private static Class fieldTypeClassRef = FieldType.class;
}
