/*
 * Response to the freeze request, holding only BaseResp, a status code and a message, with no data
 * payload. When absent, status defaults to 0 and msg to null.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class FreezeObjectAuthorityResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public int status;

    public String msg;

    private static Class fieldTypeClassRef = FieldType.class;
}
