/*
 * Reply whose data is a single UserInfo rather than a list, beside msg, status and the BaseResp
 * block.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetDirectLeaderResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String msg;
    public int status;
    public UserInfo data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
