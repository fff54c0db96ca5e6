/*
 * Reply carrying only a status code, a message and a BaseResp; status and msg use their field
 * names as JSON keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateEGameResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int status;

    public String msg;


    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
