/*
 * Wraps a RecSliceData payload with baseResp under key BaseResp, a msg string and an int status
 * that reads as 0 when the key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RecSliceResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public RecSliceData data;
    public String msg;
    public int status;

}
