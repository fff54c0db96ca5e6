/*
 * Reply to a snapshot update, with status, message and a BaseResp block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateDocSnapShotResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Unlike most replies here, status and msg use the capitalized keys "Status" and "Msg", so
     * lowercase keys would not fill them.
     */
    @SerializedName("Status")
    public int status;
    @SerializedName("Msg")
    public String msg;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
