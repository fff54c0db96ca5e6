/*
 * Keys a message meta property by conversation type plus either a group chat id or a nested
 * SingleChatUserKey, each read and written under its Gson key name.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MsgMetaPropertyKey implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Raw int code; no range check is done here.
     */
    @SerializedName("conversation_type")
    public int conversationType;
    @SerializedName("group_chat_id")
    public String groupChatID;
    @SerializedName("single_chat_user_key")
    public SingleChatUserKey singleChatUserKey;
}
