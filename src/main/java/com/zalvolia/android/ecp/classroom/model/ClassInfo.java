/*
 * Class record with ids for the class, school and campus, display names, a class type, and grade
 * data in two forms: grade_value_list holds bare Integer values and grade_list holds GradeInfo
 * objects. All JSON keys are snake_case, unlike the PascalCase room models in this package. Either
 * list may be null when its key is absent.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ClassInfo implements Serializable {
   private static final long serialVersionUID=0L;
   private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 班级ID
   */
  @SerializedName(value = "class_id")
  public long classID;

  /**
   * 班级名称
   */
  @SerializedName(value = "class_name")
  public String className;

  /**
   * 班级类型
   */
  @SerializedName(value = "class_type")
  public int classType;

  /**
   * 学校ID
   */
  @SerializedName(value = "school_id")
  public long schoolID;

  /**
   * 校区ID
   */
  @SerializedName(value = "campus_id")
  public long campusID;

  /**
   * 校区名称
   */
  @SerializedName(value = "campus_name")
  public String campusName;

  /**
   * 关联的年级ID
   */
  @SerializedName(value = "grade_value_list")
  public List<Integer> gradeValueList;

  /**
   * 年级信息
   */
  @SerializedName(value = "grade_list")
  public List<com.zalvolia.android.ecp.classroom.model.GradeInfo> gradeList;
}
