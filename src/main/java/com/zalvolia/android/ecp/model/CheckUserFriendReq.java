/*
 * Carries the other user's id for a friendship check; its JSON key is exactly OtherUserID,
 * capitalized unlike the snake_case keys in the other files here, and Gson matches keys
 * case-sensitively.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CheckUserFriendReq implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 对方UserID
     */
    @SerializedName("OtherUserID")
    public long otherUserID;
}
