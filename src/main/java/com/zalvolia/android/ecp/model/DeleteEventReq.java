/*
 * Request to delete one event, naming its calendar through calendarID and the event through
 * eventID, with the acting user and a sendNotification flag that says whether deletion sends a
 * notice. Both ids are long values under "calendar_id" and "event_id".
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeleteEventReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * calendar_id
     * 日历id
     */
    @SerializedName("calendar_id")
    public long calendarID;
    /**
     * event_id
     * 日程id
     */
    @SerializedName("event_id")
    public long eventID;
    /**
     * request_user_info
     * 当前操作用户信息
     */
    @SerializedName("request_user_info")
    public CurUserInfo requestUserInfo;
    /**
     * send_notification
     * 删除日程时是否发送通知
     */
    @SerializedName("send_notification")
    public boolean sendNotification;
}
