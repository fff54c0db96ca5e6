/*
 * Request asking whether a receiver task record exists, answered by
 * CheckReceiverTaskRecordExistenceResp. The record id is a regular serialized field under
 * receiver_task_record_id, while org id, user id and member type are marked
 * ExcludedField(FieldType.HEADER) under X-ek- names. The three header longs hold 0 when not set.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class CheckReceiverTaskRecordExistenceReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Receiver task record id.
     */
    @SerializedName("receiver_task_record_id")
    public long receiverTaskRecordId;

    /**
     * Organization Id.
     */
    @SerializedName("X-ek-org-id")
    @ExcludedField(FieldType.HEADER)
    public long orgId;

    /**
     * User Id.
     */
    @SerializedName("X-ek-user-id")
    @ExcludedField(FieldType.HEADER)
    public long userId;

    /**
     * Member type.
     */
    @SerializedName("X-ek-member-type")
    @ExcludedField(FieldType.HEADER)
    public long memberType;
}
