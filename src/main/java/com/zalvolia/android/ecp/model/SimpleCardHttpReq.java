/*
 * HTTP-side request for a card callback, carrying the message id, conversation short id, callback
 * and operating user id, all as strings.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SimpleCardHttpReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("msg_id")
    public String msgID;
    /**
     * Unlike SimpleCardCallbackReq, where the conversation short id is a long, it travels here as
     * a String, so values must be converted when moving between the two.
     */
    @SerializedName("conversation_short_id")
    public String conversationShortID;
    public String callback;
    @SerializedName("op_user_id")
    public String opUserID;

    private static Class fieldTypeClassRef = FieldType.class;
}
