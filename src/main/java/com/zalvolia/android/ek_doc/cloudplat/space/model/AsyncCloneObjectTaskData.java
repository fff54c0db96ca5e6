/*
 * Task record nested in AsyncCloneObjectResponse, carrying its own int status, a task id string,
 * an error message under err_msg and a CloneObjectResponseData in data. A response therefore holds
 * two separate status values.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("all")
public class AsyncCloneObjectTaskData implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  public CloneObjectResponseData data;

  public int status;

  @SerializedName("task_id")
  public String taskID;

  @SerializedName("err_msg")
  public String errMsg;

}
