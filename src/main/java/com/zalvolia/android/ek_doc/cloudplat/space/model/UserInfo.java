/*
 * Basic user profile that Gson reads and writes under snake_case keys: a user ID, a user name and
 * an avatar URL. The ID is a String here, not a number.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("user_id")
    public String userID;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("avatar_url")
    public String avatarURL;
}
