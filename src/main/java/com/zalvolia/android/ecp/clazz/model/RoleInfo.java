/*
 * Describes one role. It holds the role id and name, campus and school ids, a list of job
 * positions, a RoleStruct of type and base value, and a school-type scope int.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RoleInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("role_id")
    public long roleID;

    @SerializedName("role_name")
    public String roleName;

    @SerializedName("campus_id")
    public long campusID;

    @SerializedName("campus_name")
    public String campusName;

    @SerializedName("school_id")
    public long schoolID;

    /**
     * This list maps from job_position_list. Each element is a RoleJobPosition, and the list is
     * null when the key is absent.
     */
    @SerializedName("job_position_list")
    public List<RoleJobPosition> jobPositionList;

    @SerializedName("role_struct")
    public RoleStruct roleStruct;

    @SerializedName("school_type_field_scope")
    public int schoolTypeFieldScope;

    private static Class fieldTypeClassRef = FieldType.class;

}
