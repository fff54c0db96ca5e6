/*
 * One school as an organisation tree: its id, name and organisation type code, plus lists of
 * campuses and grades. name and department have no @SerializedName, so Gson keys them by field
 * name.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SchoolOrganization implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 学校 id
   */
  @SerializedName("school_id")
  public long schoolID;

  /**
   * 学校 name
   */
  public String name;

  /**
   * 组织类型
   */
  public int department;

  /**
   * 校区列表
   */
  @SerializedName("campus_list")
  public List<CampusOrganization> campusList;

  /**
   * 年级列表
   */
  @SerializedName("grade_list")
  public List<GradeOrganization> gradeList;
}
