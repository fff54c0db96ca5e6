/*
 * HTTP-side reply to a card callback: a numeric code and a message in place of BaseResp, plus the
 * same update flag and new card content as SimpleCardCallbackResp.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SimpleCardHttpResp implements Serializable {
    private static final long serialVersionUID = 0L;

    public long code;
    public String msg;
    @SerializedName("need_update_card")
    public boolean needUpdateCard;
    @SerializedName("new_card_content")
    public String newCardContent;

    private static Class fieldTypeClassRef = FieldType.class;
}
