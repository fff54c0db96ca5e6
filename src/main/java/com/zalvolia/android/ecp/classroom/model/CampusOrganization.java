/*
 * Campus node of an organization tree, holding its grade organizations. name and department have
 * no @SerializedName, so Gson maps them by field name, while campus_id and grade_list use
 * snake_case keys.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CampusOrganization implements Serializable {
   private static final long serialVersionUID=0L;
   private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 组织名称
   */
  public String name;

  /**
   * 类型
   */
  public int department;

  /**
   * 校区ID
   */
  @SerializedName(value = "campus_id")
  public long campusID;

  /**
   * 年级信息
   */
  @SerializedName(value = "grade_list")
  public List<com.zalvolia.android.ecp.classroom.model.GradeOrganization> gradeList;
}
