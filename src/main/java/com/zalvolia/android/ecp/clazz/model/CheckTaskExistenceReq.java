/*
 * Request asking whether a task with a given id exists, answered by CheckTaskExistenceResp. The id
 * field has no SerializedName, while org id, user id and member type are marked
 * ExcludedField(FieldType.HEADER) under X-ek- names. Unset longs stay 0.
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
public class CheckTaskExistenceReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * The task id to check if it exists.
     */
    public long id;

    /**
     * Org id.
     */
    @SerializedName("X-ek-org-id")
    @ExcludedField(FieldType.HEADER)
    public long orgId;

    /**
     * User id.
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
