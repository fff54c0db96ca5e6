/*
 * Response envelope for the permission query: an AuthorityInfo payload under data, a numeric
 * status, msg text and the BaseResp block. Fields without SerializedName use their Java names as
 * JSON keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetAuthorityResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    public AuthorityInfo data;
    public int status;
    public String msg;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    private static final long serialVersionUID = 0L;
}
