/*
 * One job position inside RoleInfo's list, holding a campus id, int period and subject codes, and
 * nested ClassInfo and GradeInfo objects, all under snake_case Gson names.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RoleJobPosition implements Serializable {
  @SerializedName("campus_id")
  public long campusID;
  @SerializedName("period_value")
  public int periodValue;
  @SerializedName("subject_value")
  public int subjectValue;
  /**
   * classInfo and gradeInfo stay null when their keys are absent from the payload.
   */
  @SerializedName("class_info")
  public ClassInfo classInfo;
  @SerializedName("grade_info")
  public GradeInfo gradeInfo;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
