/*
 * Describes a school with its campus and grade lists for JSON transport. Keys are snake_case
 * through SerializedName, except for name and department, which Gson reads and writes under their
 * own field names.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SchoolOrganization implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("school_id")
    public long schoolID;

    @SerializedName("campus_list")
    public List<CampusOrganization> campusList;

    public String name;

    @SerializedName("grade_list")
    public List<GradeOrganization> gradeList;

    public int department;

}
