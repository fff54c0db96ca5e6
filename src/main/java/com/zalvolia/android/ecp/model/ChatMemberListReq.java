/*
 * Gathers the ids of an event, a chat and a calendar with the paging values offset and limit and
 * the requesting user's CurUserInfo, to be sent as JSON. offset and limit carry no
 * @SerializedName, so they go out under their field names, and any long left unset is sent as 0.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ChatMemberListReq implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 日程id
     */
    @SerializedName("event_id")
    public long eventID;
    /**
     * 群
     */
    @SerializedName("chat_id")
    public long chatID;
    /**
     * 分页偏移量
     */
    public long offset;
    /**
     * 分页大小
     */
    public long limit;
    /**
     * 请求用户信息(Auth)
     */
    @SerializedName("request_user_info")
    public CurUserInfo requestUserInfo;
    /**
     * 日历id
     */
    @SerializedName("calendar_id")
    public long calendarID;
}
