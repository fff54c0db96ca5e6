/*
 * Notice that a new task record was created. It carries the task, record, receiver record and
 * class ids, plus the same device, org, user and member type fields as the new task notice.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class NewTaskRecordNoticeMessage implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("task_id") public String taskId;
    @SerializedName("task_record_id") public String taskRecordId;
    /**
     * Kept apart from taskRecordId under its own key. Both are strings, and either is null when
     * its key is missing.
     */
    @SerializedName("receiver_task_record_id") public String receiverTaskRecordId;
    @SerializedName("device_id") public String deviceId;
    @SerializedName("device_platform") public String devicePlatform;
    @SerializedName("org_id") public String orgId;
    @SerializedName("user_id") public String userId;
    @SerializedName("member_type") public String memberType;
    @SerializedName("class_id") public String classId;
}
