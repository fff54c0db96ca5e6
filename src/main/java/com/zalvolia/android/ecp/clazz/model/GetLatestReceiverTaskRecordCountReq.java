/*
 * Request that counts receiver task records. It filters by task type, class_id and
 * receiver_status, measured against the record named by base_receiver_task_record_id.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

/**
 * type has no SerializedName and goes out as "type". receiverStatus is a plain int, so it is
 * written as a bare number. A zero baseReceiverTaskRecordId is sent as 0 rather than left out,
 * because Gson writes primitive fields even at their default.
 */
@RequestModel
@RpcKeep
public class GetLatestReceiverTaskRecordCountReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 任务类型
     */
    public int type;
    /**
     * 班级
     */
    @SerializedName("class_id")
    public long classId;
    /**
     * 回执状态
     */
    @SerializedName("receiver_status")
    public int receiverStatus;
    /**
     * 基准记录
     */
    @SerializedName("base_receiver_task_record_id")
    public long baseReceiverTaskRecordId;
    /**
     * X-ek-user-id
     */
    @SerializedName("X-ek-user-id")
    @ExcludedField(FieldType.HEADER)
    public long userId;
    /**
     * X-ek-org-id
     */
    @SerializedName("X-ek-org-id")
    @ExcludedField(FieldType.HEADER)
    public long orgId;
    /**
     * X-ek-member-type
     */
    @SerializedName("X-ek-member-type")
    @ExcludedField(FieldType.HEADER)
    public long memberType;
}
