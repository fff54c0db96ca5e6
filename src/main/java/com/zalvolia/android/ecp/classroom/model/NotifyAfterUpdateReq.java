/*
 * Request naming a single operation by OperationId, with Base and the same five header-tagged
 * identity fields as the other request models here.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class NotifyAfterUpdateReq implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * This long stays 0 if never set, so a request built without it still serializes and sends 0.
     */
    @SerializedName("OperationId")
    public long operationId;

    @SerializedName("Base")
    public Base base;

    /**
     * The header-tagged fields use X-EK names rather than the PascalCase body keys.
     */
    @SerializedName("X-EK-User-Id")
    @ExcludedField(FieldType.HEADER)
    public long userId;
    @SerializedName("X-EK-Member-Type")
    @ExcludedField(FieldType.HEADER)
    public long memberType;
    @SerializedName("X-EK-Org-Type")
    @ExcludedField(FieldType.HEADER)
    public long orgType;
    @SerializedName("X-EK-Org-Id")
    @ExcludedField(FieldType.HEADER)
    public long orgId;
    @SerializedName("X-EK-Student-Id")
    @ExcludedField(FieldType.HEADER)
    public long studentId;
}
