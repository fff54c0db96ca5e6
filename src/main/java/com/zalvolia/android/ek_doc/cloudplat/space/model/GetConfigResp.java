/*
 * Configuration response envelope with msg, status and BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetConfigResp implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    public String msg;
    public int status;
    /**
     * Maps the JSON key data to a String named body, so the payload must arrive as a JSON string
     * or scalar; a JSON object under data would not parse into it.
     */
    @SerializedName("data")
    public String body;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    private static final long serialVersionUID = 0L;
}
