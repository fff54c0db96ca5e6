/*
 * Bundles a group chat id with its ConversationCoreInfo and its members as CalendarUserInfo
 * entries. users has no @SerializedName and binds to the key users; when that key is absent it
 * stays null, not an empty list.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Chat implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 群id
     */
    @SerializedName("chat_id")
    public long chatID;
    /**
     * 群基础信息
     */
    @SerializedName("conversation_core_info")
    public ConversationCoreInfo conversationCoreInfo;
    /**
     * 群成员
     */
    public List<CalendarUserInfo> users;
}
