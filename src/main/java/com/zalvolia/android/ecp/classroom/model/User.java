/*
 * Serializable user record for the classroom models, with an id, name, a name_spells list, avatar
 * URL, user type, phone and a list of Member entries.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class User implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * user id.
     */
    @SerializedName("id")
    public long iD;

    /**
     * name, phone and members have no SerializedName, so under Gson's default naming their JSON
     * keys are the field names.
     */
    public String name;

    @SerializedName("name_spells")
    public List<String> nameSpells;

    @SerializedName("avatar_url")
    public String avatarURL;

    @SerializedName("user_type")
    public int userType;

    public String phone;

    public List<Member> members;
}
