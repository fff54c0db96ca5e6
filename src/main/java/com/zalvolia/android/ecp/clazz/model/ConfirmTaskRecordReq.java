/*
 * Request to confirm one receiver task record, selected by receiver_task_record_id in the body.
 * userId, orgId and memberType are tagged ExcludedField(FieldType.HEADER) under their X-ek keys,
 * so they are marked as header values rather than body fields.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * headers has no SerializedName or header tag and holds extra request headers as a name to
 * value-list map.
 */
@RequestModel
@RpcKeep
public class ConfirmTaskRecordReq implements Serializable {
    /**
     * Declared explicitly, so Java serialization does not derive an ID from the class shape, and
     * adding or removing fields keeps the same ID.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * receiver_task_record_id
     */
    @SerializedName("receiver_task_record_id")
    public long receiverTaskRecordId;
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
    /**
     * request headers
     */
    public Map<String, List<String>> headers;
}
