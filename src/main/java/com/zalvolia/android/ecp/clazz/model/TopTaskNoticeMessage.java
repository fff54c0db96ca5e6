/*
 * Notice message about a task's top state, with isTop holding the new state. Every id and the
 * member type are Strings here, not the longs used by the request models. The two device fields
 * come from device_platform and device_id.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TopTaskNoticeMessage implements Serializable {
  private static final long serialVersionUID = 0L;
 private static Class fieldTypeClassRef = FieldType.class;
 @SerializedName("task_id")
  public String taskId;

 /**
  * This is a primitive boolean, so a notice without is_top reads as false.
  */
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
