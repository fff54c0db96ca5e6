/*
 * Holds the fields for creating a virtual account as a Gson-mapped payload. Fields with
 * SerializedName use snake_case keys, the others use their Java names, and the nested Base goes
 * under the key "Base".
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateVirtualAccountRequest implements Serializable {

    /**
     * Fixed at 0, so Java serialization still reads older streams after fields change: new fields
     * get defaults and removed ones are skipped.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String account;
    public String email;
    @SerializedName("avatar_url")
    public String avatarUrl;
    public String name;
    @SerializedName("department_id")
    public String departmentID;
    public String username;
    public String password;
    @SerializedName("internal_key")
    public String internalKey;
    public String extend;
    /**
     * Boxed Integer, so an unset value stays null and Gson omits the key by default instead of
     * writing 0.
     */
    @SerializedName("expired_time")
    public Integer expiredTime;
    @SerializedName("department_name")
    public String departmentName;

    @SerializedName("Base")
    public Base base;
}
