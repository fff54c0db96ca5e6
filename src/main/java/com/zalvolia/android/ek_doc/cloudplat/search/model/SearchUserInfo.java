/*
 * Holds avatar URL, user id and user name strings under snake_case keys; it is the value type of
 * the users map in SearchObjectEntities.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SearchUserInfo implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("avatar_url")
    public String avatarURL;
    @SerializedName("user_id")
    public String userID;
    @SerializedName("user_name")
    public String userName;

}
