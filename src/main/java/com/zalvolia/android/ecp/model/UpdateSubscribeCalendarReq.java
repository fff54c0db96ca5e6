/*
 * Request body that changes the int color of the calendar given by calendar_id, sent along with
 * the requesting user's info.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateSubscribeCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "request_user_info")
    public CurUserInfo requestUserInfo;

    @SerializedName(value = "calendar_id")
    public long calendarID;

    /**
     * color has no SerializedName, so Gson writes it under the key color.
     */
    public int color;

}
