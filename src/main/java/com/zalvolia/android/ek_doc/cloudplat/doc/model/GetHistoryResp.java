/*
 * Response envelope for the history request: status and msg, a GetHistoryData payload holding the
 * grouped history, and the BaseResp block under key BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetHistoryResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int status;
    public String msg;
    public GetHistoryData data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
