/*
 * Share-settings reply whose values sit at the top level instead of in a data field: an int
 * public_level, a boolean share flag, status, msg and BaseResp; the primitive fields read as 0 or
 * false when absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetObjectShareConfigResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("public_level")
    public int publicLevel;

    public boolean share;

    public int status;

    public String msg;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
