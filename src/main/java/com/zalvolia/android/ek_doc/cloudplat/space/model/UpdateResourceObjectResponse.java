/*
 * Reply carrying a status code, a message and a BaseResp; status is primitive, so a missing key
 * reads as 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateResourceObjectResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int status;

    public String msg;


    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
