/*
 * Response with BaseResp, a status, a message, and GetUserListData in data. The UserRole entries
 * are reached as data.list, and either level may be null.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetUserListResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public int status;

    public String msg;

    public GetUserListData data;

    private static Class fieldTypeClassRef = FieldType.class;
}
