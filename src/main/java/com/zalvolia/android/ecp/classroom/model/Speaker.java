/*
 * Identifies a speaker by user id and avatar URL, keyed in JSON as UserId and AvatarUrl. avatarUrl
 * stays null when Gson finds no such key.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Speaker implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("UserId")
    public long userId;

    @SerializedName("AvatarUrl")
    public String avatarUrl;

}
