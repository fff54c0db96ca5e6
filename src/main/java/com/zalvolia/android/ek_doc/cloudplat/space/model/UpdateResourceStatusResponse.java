/*
 * Reply under the capitalised keys Status, Msg and BaseResp, whereas most replies in these files
 * use lowercase status and msg.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateResourceStatusResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Status")
    public int status;

    @SerializedName("Msg")
    public String msg;


    @SerializedName("BaseResp")
    public BaseResp baseResp;

}
