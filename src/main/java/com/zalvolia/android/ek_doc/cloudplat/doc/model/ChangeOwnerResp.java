/*
 * Reply to the generic owner change, read from the capitalized JSON keys Msg and Status, unlike
 * the lowercase msg and status of the other replies.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ChangeOwnerResp implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
    @SerializedName("Msg")
    public String msg;
    @SerializedName("Status")
    public int status;
}
