/*
 * Holds one emoji reply as a user id string under "uid" and the emoji under "emoji", the same
 * shape as EmojiReplyIdempotentID.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EmojiReplyValue implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("uid")
    public String uID;
    public String emoji;
}
