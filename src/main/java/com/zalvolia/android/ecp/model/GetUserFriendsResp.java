/*
 * Friend-list response: base_resp fills baseResp, and friend_info_list fills friendInfoList in
 * JSON array order. An absent list stays null, not empty, so callers must check it before
 * iterating.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetUserFriendsResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "base_resp"
    )
    public com.zalvolia.android.ecp.model.BaseResp baseResp;
    @com.google.gson.annotations.SerializedName(
            value = "friend_info_list"
    )
    public java.util.List<com.zalvolia.android.ecp.model.FriendInfo> friendInfoList;
}
