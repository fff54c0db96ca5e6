/*
 * Reply under the capitalised keys Status, Msg, Data and BaseResp. Data decodes into
 * UpdatePosterData, and a missing Status reads as 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdatePosterResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Status")
    public int status;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Data")
    public UpdatePosterData data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

}
