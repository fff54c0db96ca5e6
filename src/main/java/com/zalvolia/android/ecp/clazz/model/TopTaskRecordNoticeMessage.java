/*
 * Notice message about a task record's top state. It carries both taskRecordId and
 * receiverTaskRecordId alongside class, org, user and device fields. All of these are Strings,
 * while isTop is a boolean that defaults to false when the key is missing.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TopTaskRecordNoticeMessage implements Serializable {
  private static final long serialVersionUID = 0L;
 private static Class fieldTypeClassRef = FieldType.class;
 @SerializedName("task_record_id")
  public String taskRecordId;

 @SerializedName("receiver_task_record_id")
  public String receiverTaskRecordId;

 @SerializedName("is_top")
  public boolean isTop;

 @SerializedName("class_id")
  public String classId;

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
