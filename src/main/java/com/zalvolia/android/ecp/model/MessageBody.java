/*
 * Carries one message: app, server message and conversation ids, sender, type and status codes,
 * content text, timestamps, a version, a string map ext, properties grouped into PropertyItemList
 * values, and raw extra_info bytes.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Map;

@RpcKeep
public class MessageBody implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("app_id")
    public int appID;

    public String content;

    @SerializedName("server_message_id")
    public long serverMessageId;

    @SerializedName("create_time")
    public long createTime;

    public long sender;

    @SerializedName("msg_type")
    public int msgType;

    @SerializedName("conversation_id")
    public String conversationId;

    /**
     * Its JSON key IndexInConversationV1 is CamelCase, unlike the snake_case keys of the other
     * fields.
     */
    @SerializedName("IndexInConversationV1")
    public long indexInConversationV1;

    @SerializedName("biz_app_id")
    public int bizAppID;

    public int status;

    public Map<String, String> ext;

    @SerializedName("conversation_short_id")
    public long conversationShortId;

    @SerializedName("conversation_type")
    public int conversationType;

    public long version;

    public Map<String, PropertyItemList> properties;

    @SerializedName("extra_info")
    public ByteBuffer extraInfo;

}
