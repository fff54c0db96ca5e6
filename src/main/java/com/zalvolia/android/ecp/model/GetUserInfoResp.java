/*
 * User-info response pairing the shared baseResp header with a single UserInfo. Gson leaves either
 * field null when its key, base_resp or user_info, is missing.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetUserInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "base_resp"
    )
    public com.zalvolia.android.ecp.model.BaseResp baseResp;
    @com.google.gson.annotations.SerializedName(
            value = "user_info"
    )
    public com.zalvolia.android.ecp.model.UserInfo userInfo;
}
