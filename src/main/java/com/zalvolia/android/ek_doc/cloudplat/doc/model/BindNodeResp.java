/*
 * Reply to the node-binding call: BaseResp metadata, an int status and a msg string, with no
 * payload.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BindNodeResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public String msg;
    /**
     * Stays 0 when the reply lacks this key.
     */
    public int status;
}
