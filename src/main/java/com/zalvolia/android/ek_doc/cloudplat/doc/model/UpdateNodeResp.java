/*
 * Response model for the node update: a BaseResp block plus msg and status fields without
 * SerializedName, keyed by their Java names.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateNodeResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public String msg;

    /**
     * This is a primitive int, so it reads 0 when the reply omits it.
     */
    public int status;

    public UpdateNodeResp() {
    }
}
