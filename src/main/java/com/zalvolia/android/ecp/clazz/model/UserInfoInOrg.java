/*
 * Per-organization view of a user: org id and name, parent, staff job infos, student info card,
 * and two maps. The maps are keyed by numeric ids that Gson parses from JSON object keys into
 * Long.
 */
package com.zalvolia.android.ecp.clazz.model;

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
  * Student id to StudentInfo; a JSON key such as "42" becomes the Long key 42.
  */
 @SerializedName("student_id_student_map")
  public Map<Long, StudentInfo> studentIDStudentMap;

 @SerializedName("org_id")
  public long orgID;

 public Parent parent;

 @SerializedName("staff_job_infos_list")
  public List<RoleInfo> staffJobInfos;

 @SerializedName("org_name")
  public String orgName;

 /**
  * Each department id maps to a list of CustomGroup, read from dept_id_department_map.
  */
 @SerializedName("dept_id_department_map")
  public Map<Long, List<CustomGroup>> deptIDDepartmentPathMap;

 @SerializedName("student_info_card")
  public StudentInfoCard studentInfoCard;

}
