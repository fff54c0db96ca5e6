/*
 * Response body for a user card lookup, mapped by Gson from snake_case JSON keys onto public
 * fields. Besides the shared base_resp header, it carries the user's identity, avatar, gender,
 * friend and organization-relation flags. It also holds a map of per-organization user info keyed
 * by organization id.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetUserCardResp implements Serializable {
    /**
     * Fixed at zero so that Java deserialization of a stored instance does not fail on a
     * version-ID mismatch.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Static, so neither Java serialization nor Gson's default field handling writes it.
     */
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 返回头部
     */
    @com.google.gson.annotations.SerializedName(
            value = "base_resp"
    )
    public com.zalvolia.android.ecp.model.BaseResp baseResp;
    /**
     * 用户名
     */
    @com.google.gson.annotations.SerializedName(
            value = "user_name"
    )
    public String userName;
    @com.google.gson.annotations.SerializedName(
            value = "user_id"
    )
    public long userID;
    /**
     * 头像的url
     */
    @com.google.gson.annotations.SerializedName(
            value = "avatar_url"
    )
    public String avatarURL;
    /**
     * 性别
     */
    public int gender;
    /**
     * 是否是好友
     */
    @com.google.gson.annotations.SerializedName(
            value = "is_friend"
    )
    public boolean isFriend;
    @com.google.gson.annotations.SerializedName(
            value = "exist_org_relation"
    )
    public boolean existOrgRelation;
    /**
     * 组织的id和信息
     */
    @com.google.gson.annotations.SerializedName(
            value = "org_id_user_info_in_org_map"
    )
    public java.util.Map<Long, com.zalvolia.android.ecp.model.UserInfoInOrg> orgIDUserInfoInOrgMap;
}
