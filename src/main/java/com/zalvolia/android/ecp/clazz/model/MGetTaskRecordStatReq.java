/*
 * Batch request for statistics on several task records. The id list is the JSON body under
 * task_record_ids. Org, user and member type are tagged as HEADER fields under X-ek- names.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class MGetTaskRecordStatReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Nothing here checks the list, so a null or empty list is sent as set.
     */
    @SerializedName("task_record_ids") public List<Long> taskRecordIds;
    @SerializedName("X-ek-org-id") @ExcludedField(FieldType.HEADER) public long orgId;
    @SerializedName("X-ek-user-id") @ExcludedField(FieldType.HEADER) public long userId;
    @SerializedName("X-ek-member-type") @ExcludedField(FieldType.HEADER) public long memberType;
}
