/*
 * Recent-emoji response: emoji_list becomes a List of plain strings in JSON array order, and
 * base_resp becomes baseResp. Gson matches by key, not by declaration order.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetUserRecentEmojisResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "emoji_list"
    )
    public java.util.List<String> emojiList;
    @com.google.gson.annotations.SerializedName(
            value = "base_resp"
    )
    public com.zalvolia.android.ecp.model.BaseResp baseResp;
}
