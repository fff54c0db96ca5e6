/*
 * Request model whose seven fields each carry ExcludedField(FieldType.HEADER) and a SerializedName
 * in X-EK header form, covering org, user, org type, student, an individual-version flag, member
 * type and member role.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class PermissionOwningReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Primitive fields cannot be null, so an unset id stays 0 and an unset flag stays false.
     */
    @SerializedName("X-EK-Org-ID")
    @ExcludedField(FieldType.HEADER)
    public long orgID;
    @SerializedName("X-EK-User-ID")
    @ExcludedField(FieldType.HEADER)
    public long userId;
    @SerializedName("X-EK-Org-Type")
    @ExcludedField(FieldType.HEADER)
    public int orgType;
    @SerializedName("X-EK-Student-ID")
    @ExcludedField(FieldType.HEADER)
    public long studentID;
    @SerializedName("X-EK-Cloud-Individual-Version")
    @ExcludedField(FieldType.HEADER)
    public boolean cloudIndividualVersion;
    @SerializedName("X-EK-Member-Type")
    @ExcludedField(FieldType.HEADER)
    public int memberType;
    @SerializedName("X-EK-Member-Role")
    @ExcludedField(FieldType.HEADER)
    public int memberRole;
}
