/*
 * Reply whose data is a GroupMembers object, next to msg, status and the BaseResp block under its
 * capitalised key.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetGroupMembersResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String msg;
    public int status;
    public GroupMembers data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
