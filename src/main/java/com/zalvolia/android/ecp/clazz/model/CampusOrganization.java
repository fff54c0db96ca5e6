/*
 * Campus entry holding the campus id, name, an int department code and the list of
 * GradeOrganization entries under it, with campus_id and grade_list bound by SerializedName.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CampusOrganization implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Campus id.
     */
    @SerializedName("campus_id")
    public long campusID;

    /**
     * Campus name.
     */
    public String name;

    /**
     * 所属部门
     */
    public int department;

    @SerializedName("grade_list")
    public List<GradeOrganization> gradeList;
}
