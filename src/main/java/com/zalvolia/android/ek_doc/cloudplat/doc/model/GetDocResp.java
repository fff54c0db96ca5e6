/*
 * Response envelope for a document fetch: status and msg describe the outcome, data holds a
 * GetDocData, and BaseResp is read from the key BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetDocResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int status;
    public String msg;
    public GetDocData data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
