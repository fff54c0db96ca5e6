/*
 * Batch request for tasks by id. ids is sent under its own name, and org, user and member type are
 * tagged as HEADER fields under X-ek- names.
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
public class MGetTaskReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Plain field name, so the JSON key is ids.
     */
    public List<Long> ids;
    @SerializedName("X-ek-org-id") @ExcludedField(FieldType.HEADER) public long orgId;
    @SerializedName("X-ek-user-id") @ExcludedField(FieldType.HEADER) public long userId;
    @SerializedName("X-ek-member-type") @ExcludedField(FieldType.HEADER) public long memberType;
}
