/*
 * Parameters for a system message: a group name, a new description, a from_user string, and a
 * to_users list of strings.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SysMessageParam implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("group_name")
    public String groupName;
    @SerializedName("new_description")
    public String newDescription;
    @SerializedName("from_user")
    public String fromUser;
    /**
     * Under Gson, toUsers is null rather than empty when to_users is absent, so loops over it need
     * a null check.
     */
    @SerializedName("to_users")
    public List<String> toUsers;

    private static Class fieldTypeClassRef = FieldType.class;
}
