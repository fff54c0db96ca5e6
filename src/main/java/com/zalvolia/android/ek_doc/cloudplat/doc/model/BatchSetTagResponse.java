/*
 * Reply to the bulk tag call, holding only BaseResp metadata, an integer status and a msg string,
 * with no payload field.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BatchSetTagResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public String msg;
    public int status;
}
