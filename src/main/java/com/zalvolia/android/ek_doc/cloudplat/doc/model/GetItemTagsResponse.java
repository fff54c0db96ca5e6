/*
 * Response envelope for item tags where data is directly a list of ItemTag rather than a wrapper
 * object, alongside status, msg and the BaseResp block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetItemTagsResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int status;
    public String msg;
    public List<ItemTag> data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
