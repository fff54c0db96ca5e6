/*
 * Request for full class details. Only classID goes into the body. The org, user, student and
 * member-type ids are flagged ExcludedField(FieldType.HEADER) with header-style names.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class ParentGetClassDetailReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-org-id")
    public long orgID;

    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-user-id")
    public long userID;

    @SerializedName("class_id")
    public long classID;

    /**
     * The header name is spelled X-EK-Student-Id; other requests spell it X-EK-Student-ID, so copy
     * the exact string when adding similar fields.
     */
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-EK-Student-Id")
    public long studentID;

    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-member-type")
    public long memberType;

    private static Class fieldTypeClassRef = FieldType.class;

}
