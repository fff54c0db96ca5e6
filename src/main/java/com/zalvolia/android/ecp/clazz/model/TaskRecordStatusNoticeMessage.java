/*
 * Carries a receiver status code for a task record, together with device, org, member type, user,
 * class and record identifiers. Unlike TaskRecord and TaskRecordActualStatus, every id here is a
 * String. Matching one against their long ids needs a conversion such as Long.parseLong, which
 * throws on non-numeric text.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TaskRecordStatusNoticeMessage implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("device_id")
	public String deviceId;
	@SerializedName("device_platform")
	public String devicePlatform;
	@SerializedName("org_id")
	public String orgId;
	@SerializedName("member_type")
	public String memberType;
	@SerializedName("user_id")
	public String userId;
	@SerializedName("class_id")
	public String classId;
	@SerializedName("task_record_id")
	public String taskRecordId;
	@SerializedName("receiver_task_record_id")
	public String receiverTaskRecordId;
	@SerializedName("receiver_status")
	public int receiverStatus;

}
