/*
 * Web-homepage response: application_card_list becomes applicationCardList, a List of
 * ApplicationCard entries in JSON array order, next to the shared baseResp. A missing list stays
 * null.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetWebHomepageInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "base_resp"
    )
    public com.zalvolia.android.ecp.model.BaseResp baseResp;
    @com.google.gson.annotations.SerializedName(
            value = "application_card_list"
    )
    public java.util.List<com.zalvolia.android.ecp.model.ApplicationCard> applicationCardList;
}
