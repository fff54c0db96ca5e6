/*
 * Holds a user's display name and avatar address; name has no @SerializedName, so under Gson's
 * default naming it binds to the key name, while avatarURL reads the key avatar_url.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CalendarUserMetaInfo implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 用户姓名
     */
    public String name;
    /**
     * 头像地址
     */
    @SerializedName("avatar_url")
    public String avatarURL;
}
