/*
 * Request that deletes the caller's task draft. It names the draft by task type alone, with no
 * draft ID. The user, org and member type fields are tagged as header values, so type is the only
 * body field.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

/**
 * type has no SerializedName, so it is sent under the key "type".
 */
@RequestModel
@RpcKeep
public class DeleteUserTaskDraftReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 任务类型
     */
    public int type;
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
