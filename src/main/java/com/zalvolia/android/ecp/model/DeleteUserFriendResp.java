/*
 * Response to friend deletion holding only baseResp, mapped from the JSON key "base_resp" as in
 * the other delete responses.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeleteUserFriendResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * BaseResp
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
