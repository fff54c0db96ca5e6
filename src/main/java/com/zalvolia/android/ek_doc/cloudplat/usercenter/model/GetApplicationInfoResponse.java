/*
 * Reply carrying an AppInfo in data, together with msg, status and BaseResp, the same envelope the
 * other replies use.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetApplicationInfoResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String msg;
    public int status;
    public AppInfo data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
