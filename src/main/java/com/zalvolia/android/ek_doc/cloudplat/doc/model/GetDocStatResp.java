/*
 * Statistics reply holding only a long ResourceSize and a BaseResp block; it has no status, msg or
 * data fields.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetDocStatResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("ResourceSize")
    public long resourceSize;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
