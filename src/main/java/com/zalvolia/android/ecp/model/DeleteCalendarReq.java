/*
 * Request to delete the calendar given by calendarID, sent as "calendar_id", together with the
 * acting user as CurUserInfo under "request_user_info"; unlike the event deletion request it has
 * no notification flag.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeleteCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * calendar_id
     * 日历id
     */
    @SerializedName("calendar_id")
    public long calendarID;
    /**
     * request_user_info
     * 当前操作用户信息
     */
    @SerializedName("request_user_info")
    public CurUserInfo requestUserInfo;
}
