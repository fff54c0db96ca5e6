/*
 * Class node of an organization tree: a name mapped by field name, plus class_type and class_id
 * keys. Unlike CampusOrganization, it holds no child list.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ClassOrganization implements Serializable {
   private static final long serialVersionUID=0L;
   private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 组织名称
   */
  public String name;

  /**
   * 类型
   */
  @SerializedName(value = "class_type")
  public int classType;

  /**
   * 年级ID，班级ID
   */
  @SerializedName(value = "class_id")
  public long classID;
}
