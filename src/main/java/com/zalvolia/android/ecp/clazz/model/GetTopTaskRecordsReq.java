/*
 * Request model for a receiver's top task records in one class. It matches the receiver listing
 * request without cursor and size, so it carries no paging fields at all.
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
public class GetTopTaskRecordsReq implements Serializable {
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
    /**
     * This is a primitive int, so an unset status holds 0 rather than being absent from the model.
     */
    @SerializedName(value="receiver_status")
    public int receiverStatus;
    @SerializedName(value="class_id")
    public long classId;
    public int type;
    private static final long serialVersionUID = 0L;
}
