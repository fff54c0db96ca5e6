/*
 * Both sides of one task record: the sender's id, name, role, status code and sent time, then the
 * receiver's id, name, role, student info, status code, confirming parent and received time.
 * Status codes are raw ints and times are raw longs, with no unit fixed here. confirmedParent and
 * studentInfo are null when the JSON omits them.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TaskRecordActualStatus implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("sender_id")
	public long senderId;
	@SerializedName("sender_name")
	public String senderName;
	@SerializedName("sender_role")
	public long senderRole;
	@SerializedName("sender_status")
	public int senderStatus;
	@SerializedName("sent_at")
	public long sentAt;
	@SerializedName("receiver_id")
	public long receiverId;
	@SerializedName("receiver_name")
	public String receiverName;
	@SerializedName("receiver_role")
	public long receiverRole;
	@SerializedName("student_info")
	public ReceiverStudentInfo studentInfo;
	@SerializedName("receiver_status")
	public int receiverStatus;
	@SerializedName("confirmed_parent")
	public ParentInfo confirmedParent;
	@SerializedName("received_at")
	public long receivedAt;

}
