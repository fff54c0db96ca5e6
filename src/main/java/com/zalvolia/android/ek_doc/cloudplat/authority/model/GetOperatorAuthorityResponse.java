/*
 * Response that carries BaseResp, a status, a message, and the authority details as an
 * AuthorityInfo in data. data is null when the JSON omits it.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetOperatorAuthorityResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public int status;

    public String msg;

    public AuthorityInfo data;

    private static Class fieldTypeClassRef = FieldType.class;
}
