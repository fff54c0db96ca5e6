/*
 * Reply for the recent-object list, sharing the ListObjectResponseData payload type with
 * GetMyObjectListResponse.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetRecentObjectListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public String msg;
    public ListObjectResponseData data;
    /**
     * A missing status key reads as 0.
     */
    public int status;

    public GetRecentObjectListResponse() {
    }
}
