/*
 * Reply for one resource, wrapping it in GetResourceData.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetResourceResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * The status field reads as 0 when absent.
     */
    public int status;
    public String msg;
    public GetResourceData data;
    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public GetResourceResponse() {
    }
}
