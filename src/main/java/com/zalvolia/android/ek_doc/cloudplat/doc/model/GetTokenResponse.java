/*
 * Response envelope for the token request: status and msg, a GetTokenData payload carrying the
 * token, and the BaseResp block under the capitalized key BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetTokenResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int status;
    public String msg;
    public GetTokenData data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
