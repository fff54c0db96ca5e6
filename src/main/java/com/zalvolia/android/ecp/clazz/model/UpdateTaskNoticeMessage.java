/*
 * Notice message that a task was updated. It holds only String identifiers: task, org, user,
 * member type, device platform and device id. It carries no task content.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateTaskNoticeMessage implements Serializable {
  private static final long serialVersionUID = 0L;
 private static Class fieldTypeClassRef = FieldType.class;
 @SerializedName("task_id")
  public String taskId;

 @SerializedName("org_id")
  public String orgId;

 @SerializedName("user_id")
  public String userId;

 @SerializedName("member_type")
  public String memberType;

 @SerializedName("device_platform")
  public String devicePlatform;

 @SerializedName("device_id")
  public String deviceId;

}
