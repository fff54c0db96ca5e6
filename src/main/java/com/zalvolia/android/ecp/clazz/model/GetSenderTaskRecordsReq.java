/*
 * Request model for one page of task records, filtered by sender status. Unlike the receiver
 * variant it has no class_id, so this model does not narrow the listing to one class.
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
public class GetSenderTaskRecordsReq implements Serializable {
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
    public String cursor;
    /**
     * size and type are primitives, so when left unset they hold 0 rather than being absent.
     */
    public int size;
    public int type;
    private static final long serialVersionUID = 0L;
}
