/*
 * Describes a user as Gson reads one from JSON. It holds the id, name, phone, user type, member
 * list, avatar URL and the name_spells strings.
 */
package com.zalvolia.android.ecp.model;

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
     * The field is named iD but maps to the JSON key id. Renaming the Java field leaves the wire
     * key unchanged.
     */
    @SerializedName(value = "id")
    public long iD;

    public String name;

    public String phone;

    @SerializedName(value = "user_type")
    public int userType;

    public List<Member> members;

    @SerializedName(value = "avatar_url")
    public String avatarURL;

    @SerializedName(value = "name_spells")
    public List<String> nameSpells;

}
