/*
 * Pairs a record id with its Task, a task record id, an actual status and an org id. The fields id
 * and task have no SerializedName, so their JSON keys are id and task.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ReceiverTaskRecord implements Serializable {
    private static final long serialVersionUID = 0L;

    public long id;

    public Task task;

    @SerializedName("task_record_id")
    public long taskRecordId;

    @SerializedName("actual_status")
    public TaskRecordActualStatus actualStatus;

    @SerializedName("org_id")
    public long orgId;

    private static Class fieldTypeClassRef = FieldType.class;

}
