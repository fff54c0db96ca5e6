/*
 * Request to undo a task's top state. It matches the top task request in every field: three
 * HEADER-marked identity longs, the headers map, and class_id and task_id in the body.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RequestModel
@RpcKeep
public class UntopTaskReq implements Serializable {
  private static final long serialVersionUID = 0L;
 private static Class fieldTypeClassRef = FieldType.class;
 public Map<String, List<String>> headers;

 @SerializedName("X-ek-org-id")
  @ExcludedField(FieldType.HEADER)
  public long orgId;

 @SerializedName("class_id")
  public long classId;

 @SerializedName("X-ek-user-id")
  @ExcludedField(FieldType.HEADER)
  public long userId;

 @SerializedName("X-ek-member-type")
  @ExcludedField(FieldType.HEADER)
  public long memberType;

 @SerializedName("task_id")
  public long taskId;

}
