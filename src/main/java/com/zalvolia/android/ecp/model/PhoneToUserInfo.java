/*
 * Describes a target user: avatar url, name and numeric id, plus two flags saying whether that
 * user is a friend or is oneself.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PhoneToUserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("avatar_url")
    public String avatarURL;
    @SerializedName("is_friend")
    public boolean isFriend;
    @SerializedName("is_self")
    public boolean isSelf;
    /**
     * Keyed as name, the field name itself.
     */
    public String name;
    @SerializedName("to_user_id")
    public long toUserID;
}
