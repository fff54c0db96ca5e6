/*
 * Describes a message with its ids as strings (server message, conversation short id, index and
 * conversation id), a SearchSimpleUser sender, and int message and conversation types.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MessageExt implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("server_message_id")
    public String serverMessageID;

    public SearchSimpleUser sender;

    @SerializedName("msg_type")
    public int msgType;

    @SerializedName("conversation_short_id")
    public String conversationShortID;

    /**
     * The field is named indexInConversationV1 but is read from the key index_in_conversation.
     */
    @SerializedName("index_in_conversation")
    public String indexInConversationV1;

    @SerializedName("conversation_id")
    public String conversationID;

    @SerializedName("conversation_type")
    public int conversationType;

}
