/*
 * Request model for a sender's top tasks in one class. It shares sender_status and class_id with
 * the task listing request but has no cursor or size.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class GetTopTasksReq implements Serializable {
    private static Class clazz = FieldType.class;
    @ExcludedField(value=FieldType.HEADER)
    @SerializedName(value="X-ek-org-id")
    public long orgId;
    @ExcludedField(value=FieldType.HEADER)
    @SerializedName(value="X-ek-user-id")
    public long userId;
    @ExcludedField(value=FieldType.HEADER)
    @SerializedName(value="X-ek-member-type")
    public long memberType;
    @SerializedName(value="sender_status")
    public int senderStatus;
    @SerializedName(value="class_id")
    public long classId;
    /**
     * There is no SerializedName, so the key is "type", and when left unset it stays 0.
     */
    public int type;
    private static final long serialVersionUID = 0L;
}
