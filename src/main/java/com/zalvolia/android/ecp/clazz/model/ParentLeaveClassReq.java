/*
 * Request for a parent to leave a class. The class id is the only body field; the org, user,
 * student and member-type ids are header-flagged longs that default to 0.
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
public class ParentLeaveClassReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-org-id")
    public long orgID;

    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-user-id")
    public long userID;

    @SerializedName("class_id")
    public long classID;

    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-EK-Student-Id")
    public long studentID;

    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-member-type")
    public long memberType;

    private static Class fieldTypeClassRef = FieldType.class;

}
