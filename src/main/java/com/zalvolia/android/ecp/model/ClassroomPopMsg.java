/*
 * Holds a personal pop-up message with an int type, an avatar, a title, body text, a room id, an
 * approval id and a nested ClassroomParticipant. msgType can be decoded with
 * ClassroomPopMsgType.findByValue, and an absent msg_type stays 0, which maps to Unknown, not
 * null.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 弹窗消息
 */
@RpcKeep
public class ClassroomPopMsg implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 消息类型
     */
    @SerializedName("msg_type")
    public int msgType;
    /**
     * 头像
     */
    public String avatar;
    /**
     * 标题
     */
    public String title;
    /**
     * 正文
     */
    public String content;
    /**
     * 房间ID（眼前的房间）
     */
    @SerializedName("room_id")
    public String roomId;
    /**
     * 审核ID
     */
    @SerializedName("approve_id")
    public String approveId;
    /**
     * 参会者
     */
    public ClassroomParticipant participant;
}
