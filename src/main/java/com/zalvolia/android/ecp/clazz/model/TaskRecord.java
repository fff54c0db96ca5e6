/*
 * One record of a task: its id, the embedded Task, an org id, the record's actual status and the
 * expected receivers. expectedReceivers uses the same Receiver type as Task.receivers.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TaskRecord implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	public long id;
	public Task task;
	@SerializedName("org_id")
	public long orgId;
	@SerializedName("actual_status")
	public TaskRecordActualStatus actualStatus;
	@SerializedName("expected_receivers")
	public List<Receiver> expectedReceivers;

}
