/*
 * Reply for the object path call, carrying GetObjectPathResponseData along with BaseResp, msg and
 * status.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetObjectPathResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public String msg;
    public GetObjectPathResponseData data;
    /**
     * The status field defaults to 0 if the key is missing.
     */
    public int status;

    public GetObjectPathResponse() {
    }
}
