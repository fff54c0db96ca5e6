/*
 * Reply to a card callback: a flag for whether the card must be updated, the new card content as a
 * string, and the shared BaseResp status.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SimpleCardCallbackResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Under Gson, a missing need_update_card key leaves needUpdateCard at its Java default of
     * false.
     */
    @SerializedName("need_update_card")
    public boolean needUpdateCard;
    @SerializedName("new_card_content")
    public String newCardContent;
    @SerializedName("base_resp")
    public BaseResp baseResp;

    private static Class fieldTypeClassRef = FieldType.class;
}
