/*
 * Collects one user's data within one organization. It holds the organization's id and name, staff
 * job roles, students by id, a student info card, custom groups by department id and a parent
 * record.
 */
package com.zalvolia.android.ecp.model;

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


    @SerializedName(value = "org_id")
    public long orgID;

    @SerializedName(value = "org_name")
    public String orgName;

    /**
     * Several Java field names here differ from their keys: staffJobInfos is read from
     * staff_job_infos_list and deptIDDepartmentPathMap from dept_id_department_map. Match server
     * data by the key, not the field name.
     */
    @SerializedName(value = "staff_job_infos_list")
    public List<RoleInfo> staffJobInfos;

    @SerializedName(value = "student_id_student_map")
    public Map<Long, StudentInfo> studentIDStudentMap;

    @SerializedName(value = "student_info_card")
    public StudentInfoCard studentInfoCard;

    @SerializedName(value = "dept_id_department_map")
    public Map<Long, List<CustomGroup>> deptIDDepartmentPathMap;

    public Parent parent;

}
