/*
 * Request model for one page of task records, filtered by receiver status within a single class.
 * The orgId, userId and memberType values are tagged FieldType.HEADER, and the rest are body
 * fields.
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
public class GetReceiverTaskRecordsReq implements Serializable {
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
    @SerializedName(value="receiver_status")
    public int receiverStatus;
    @SerializedName(value="class_id")
    public long classId;
    /**
     * cursor, size and type have no SerializedName, so their keys are the Java names as written.
     * cursor stays null until set.
     */
    public String cursor;
    public int size;
    public int type;
    private static final long serialVersionUID = 0L;
}
