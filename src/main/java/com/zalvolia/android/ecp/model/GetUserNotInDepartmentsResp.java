/*
 * Response listing users as UserInfo entries under user_list, alongside the shared base_resp
 * header. The list is null, not empty, when the key is missing.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetUserNotInDepartmentsResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "base_resp"
    )
    public com.zalvolia.android.ecp.model.BaseResp baseResp;
    @com.google.gson.annotations.SerializedName(
            value = "user_list"
    )
    public java.util.List<com.zalvolia.android.ecp.model.UserInfo> userList;
}
