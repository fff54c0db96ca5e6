/*
 * Full record of one class as the server sends it. It holds identity, owning org, the current
 * user's role code, avatar, grade and subject lists, creation time, teacher lists and head counts.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ManagementClass implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("id") public long iD;
    public String name;
    public int type;
    @SerializedName("org_id") public long orgID;
    @SerializedName("current_user_role") public int currentUserRole;
    public ResourceInfo avatar;
    public List<GradeInfo> grades;
    public List<SubjectInfo> subjects;
    /**
     * A plain long; no unit is marked in this class.
     */
    @SerializedName("create_time") public long createTime;
    /**
     * memberCnt and the three per-role counts are separate server fields; nothing here keeps
     * memberCnt equal to their sum.
     */
    @SerializedName("member_cnt") public int memberCnt;
    @SerializedName("admin_teachers") public List<TeacherBriefInfo> adminTeachers;
    @SerializedName("subject_teachers") public List<TeacherInfoWithPosition> subjectTeachers;
    @SerializedName("teacher_cnt") public int teacherCnt;
    @SerializedName("student_cnt") public int studentCnt;
    @SerializedName("parent_cnt") public int parentCnt;
}
