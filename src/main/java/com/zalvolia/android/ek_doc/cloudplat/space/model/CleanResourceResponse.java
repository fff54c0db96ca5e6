/*
 * Reply to the resource clean-up, with no data payload; msg and status come from the capitalized
 * keys Msg and Status and default to null and 0 when those keys are absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class CleanResourceResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("BaseResp")
    public BaseResp baseResp;
    @com.google.gson.annotations.SerializedName("Msg")
    public String msg;
    @com.google.gson.annotations.SerializedName("Status")
    public int status;
    private static Class fieldTypeClassRef = FieldType.class;
}
