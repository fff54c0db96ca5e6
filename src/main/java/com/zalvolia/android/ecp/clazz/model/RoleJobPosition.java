/*
 * Describes one job position: a period code, a subject code, a campus id and grade and class info
 * objects.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RoleJobPosition implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Kept as a raw int rather than a PeriodValue, so codes outside 0 to 3 still deserialize.
     */
    @SerializedName("period_value")
    public int periodValue;

    @SerializedName("grade_info")
    public GradeInfo gradeInfo;

    @SerializedName("class_info")
    public ClassInfo classInfo;

    @SerializedName("campus_id")
    public long campusID;

    @SerializedName("subject_value")
    public int subjectValue;

    private static Class fieldTypeClassRef = FieldType.class;

}
