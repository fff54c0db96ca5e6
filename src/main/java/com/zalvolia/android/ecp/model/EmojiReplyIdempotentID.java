/*
 * Pairs a user id, held as a string under "uid", with an emoji string; its fields and keys match
 * EmojiReplyValue exactly.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EmojiReplyIdempotentID implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("uid")
    public String uID;
    public String emoji;
}
