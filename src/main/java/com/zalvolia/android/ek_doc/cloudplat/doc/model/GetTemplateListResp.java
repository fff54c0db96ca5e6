/*
 * Response envelope for the template list: status and msg, a GetTemplateListData page in data, and
 * the BaseResp block bound to key BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetTemplateListResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int status;
    public String msg;
    public GetTemplateListData data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
