/*
 * Request to remove attendees from the event given by eventID, with the acting user, a flag for
 * sending notification, and the attendees to remove under "attendees". Unlike DeleteEventReq it
 * names no calendar id.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DeleteAttendeeReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * event_id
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
     * 是否发送通知
     */
    @SerializedName("send_notification")
    public boolean sendNotification;
    /**
     * 需要删除的参与人列表
     */
    public List<Attendee> attendees;
}
