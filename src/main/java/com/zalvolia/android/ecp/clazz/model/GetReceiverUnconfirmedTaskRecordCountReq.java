/*
 * Request model asking for unconfirmed task-record counts across several classes in one call. The
 * three identity values are tagged as header fields, while class_ids and type form the body.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class GetReceiverUnconfirmedTaskRecordCountReq implements Serializable {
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
     * Boxed Long elements allow a null list or null entries, and an empty list names no class at
     * all.
     */
    @SerializedName(value="class_ids")
    public List<Long> classIds;
    public int type;
    private static final long serialVersionUID = 0L;
}
