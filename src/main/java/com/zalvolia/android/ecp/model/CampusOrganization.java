/*
 * Describes one campus by id and name, with its grades as a nested list of GradeOrganization
 * entries read from grade_list. department is an int, not a boolean, and under Gson an absent key
 * leaves it 0 and leaves gradeList null rather than empty.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CampusOrganization implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 校区ID
     */
    @SerializedName("campus_id")
    public long campusID;
    /**
     * 校区名
     */
    public String name;
    /**
     * 年级列表
     */
    @SerializedName("grade_list")
    public List<GradeOrganization> gradeList;
    /**
     * 是否属于用户所在院系
     */
    public int department;
}
