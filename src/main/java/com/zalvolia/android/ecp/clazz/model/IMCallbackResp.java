/*
 * Reply to an IM callback: a base_resp status block, plus a flag and replacement text for a card.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class IMCallbackResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("base_resp") public BaseResp baseResp;
    /**
     * Gson leaves a primitive at its Java default when the key is absent, so a missing
     * need_update_card reads as false.
     */
    @SerializedName("need_update_card") public boolean needUpdateCard;
    @SerializedName("new_card_content") public String newCardContent;
}
