/*
 * Request record for a card callback: the callback string, the conversation short id and server
 * message id as longs, and a string-to-string map of headers.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class SimpleCardCallbackReq implements Serializable {
    private static final long serialVersionUID = 0L;

    public String callback;
    @SerializedName("conversation_short_id")
    public long conversationShortID;
    @SerializedName("server_message_id")
    public long serverMessageID;
    /**
     * Under Gson, headers stays null rather than empty when the key is absent, so iterate it only
     * after a null check.
     */
    public Map<String, String> headers;

    private static Class fieldTypeClassRef = FieldType.class;
}
