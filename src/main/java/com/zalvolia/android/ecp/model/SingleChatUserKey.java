/*
 * Identifies a one-to-one chat by its conversation short id and the from and to user ids, all
 * carried as strings.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SingleChatUserKey implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("conversation_short_id")
    public String conversationShortID;
    /**
     * The user ids are strings here, while StartFriendApplyReq sends to_user_id as a long, so the
     * same key holds different JSON types in different records.
     */
    @SerializedName("from_user_id")
    public String fromUserID;
    @SerializedName("to_user_id")
    public String toUserID;

    private static Class fieldTypeClassRef = FieldType.class;
}
