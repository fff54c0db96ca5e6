/*
 * Groups one user's data within an organization: staff role entries, parent links, students keyed
 * by id, a student info card, the org id and name, and department groups keyed by department id.
 * The two maps have Long keys; because JSON object keys are strings, Gson parses each key into a
 * Long when reading.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class UserInfoInOrg implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 教职工的基础信息
     */
    @SerializedName("staff_job_infos_list")
    public List<RoleInfo> staffJobInfos;

    /**
     * 家长的关联信息
     */
    public Parent parent;

    /**
     * 学生的基础信息
     */
    @SerializedName("student_id_student_map")
    public Map<Long, StudentInfo> studentIDStudentMap;

    /**
     * 学生的教务管理信息
     */
    @SerializedName("student_info_card")
    public StudentInfoCard studentInfoCard;

    /**
     * 组织id
     */
    @SerializedName("org_id")
    public long orgID;

    /**
     * 组织名称
     */
    @SerializedName("org_name")
    public String orgName;

    /**
     * 部门信息
     */
    @SerializedName("dept_id_department_map")
    public Map<Long, List<CustomGroup>> deptIDDepartmentPathMap;
}
