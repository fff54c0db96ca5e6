/*
 * Three int counts for a task record: expected receivers, actual receivers and confirmations.
 * Nothing here keeps actualReceiverCount within expectedReceiverCount, or confirmCount within
 * either.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TaskRecordStat implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("expected_receiver_count")
	public int expectedReceiverCount;
	@SerializedName("actual_receiver_count")
	public int actualReceiverCount;
	@SerializedName("confirm_count")
	public int confirmCount;

}
