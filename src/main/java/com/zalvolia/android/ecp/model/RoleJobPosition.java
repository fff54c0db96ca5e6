/*
 * One job position within a role: period and subject codes, the campus, and the class and grade it
 * applies to.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RoleJobPosition implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * A raw int code; it reads 0 when period_value is absent from the JSON.
   */
  @SerializedName("period_value")
  public int periodValue;

  /**
   * 学科
   */
  @SerializedName("subject_value")
  public int subjectValue;

  /**
   * 校区 id
   */
  @SerializedName("campus_id")
  public long campusID;

  /**
   * 班级信息
   */
  @SerializedName("class_info")
  public ClassInfo classInfo;

  /**
   * 年级信息
   */
  @SerializedName("grade_info")
  public GradeInfo gradeInfo;
}
