/*
 * Friend list entry holding a user id, a name, an avatar URL and the first pinyin of the name,
 * read from the JSON key name_first_pinyin.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class FriendInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("avatar_url")
    public String avatarURL;
    public String name;
    @SerializedName("name_first_pinyin")
    public String nameFirstPinyin;
    @SerializedName("user_id")
    public long userID;
}
