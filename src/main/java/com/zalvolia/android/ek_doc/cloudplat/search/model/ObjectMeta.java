/*
 * Nullable classification codes for an object: grade, department, subject, teaching type,
 * direction and page ratio, with the two multi-word ones under snake_case keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ObjectMeta implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public Integer grade;
  public Integer department;
  public Integer subject;
  @SerializedName("teaching_type")
  public Integer teachingType;
  public Integer direction;
  @SerializedName("page_ratio")
  public Integer pageRatio;
}
