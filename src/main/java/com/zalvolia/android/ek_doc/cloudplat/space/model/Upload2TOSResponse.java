/*
 * Reply with a status code, a message, a BaseResp and an Upload2TOSData payload; status is
 * primitive, so a missing value reads as 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Upload2TOSResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int status;

    public String msg;

    public Upload2TOSData data;


    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
