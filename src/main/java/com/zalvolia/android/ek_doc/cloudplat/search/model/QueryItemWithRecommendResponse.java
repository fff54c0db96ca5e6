/*
 * Wraps a reply: baseResp under key BaseResp, a data payload, a msg string and an int status;
 * status is primitive, so an absent key reads as 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class QueryItemWithRecommendResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public QueryItemWithRecommendData data;
    public String msg;
    public int status;

}
