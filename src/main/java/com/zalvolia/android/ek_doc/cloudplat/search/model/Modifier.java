/*
 * Records a task id and an app id as strings under keys task_id and app_id; Item holds one as its
 * modifier field.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Modifier implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("task_id")
  public String taskId;
  @SerializedName("app_id")
  public String appId;
}
