/*
 * Describes a quoted message: the referenced message's id, type and sender, the root message's id
 * and conversation index, plus a hint string and a status code.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RefMessageInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * hint and status lack SerializedName, so their keys are the field names.
     */
    public String hint;
    /**
被引用消息 id
 **/
    @SerializedName("referenced_message_id")
    public long referencedMessageId;
    /**
被引用消息类型
 **/
    @SerializedName("referenced_message_type")
    public long referencedMessageType;
    /**
根引用消息会话 index
 **/
    @SerializedName("root_message_conversation_index")
    public long rootMessageConversationIndex;
    /**
根引用消息 id
 **/
    @SerializedName("root_message_id")
    public long rootMessageId;
    /**
被引用消息发送者 uid
 **/
    @SerializedName("sender_uid")
    public long senderUid;
    public int status;
}
