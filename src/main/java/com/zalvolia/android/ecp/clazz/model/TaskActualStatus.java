/*
 * Sender-side status of a task as a raw int, together with a task record id and a sent timestamp;
 * Task carries one as actualStatus.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TaskActualStatus implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("sender_status")
	public int senderStatus;
	@SerializedName("task_record_id")
	public long taskRecordId;
	@SerializedName("sent_at")
	public long sentAt;

}
