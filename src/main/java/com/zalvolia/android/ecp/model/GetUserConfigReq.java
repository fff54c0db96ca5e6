/*
 * Request for a user's configuration in which every field is placed in an HTTP header. The
 * SerializedName value supplies the header name, so X-EK-Org-ID carries orgID, X-EK-Visitor-Flag
 * carries visitorFlag, and so on.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

/**
 * ExcludedField 标识每个字段的位置，HEADER 表示字段放到请求头里
 */
@RequestModel()
@RpcKeep()
public class GetUserConfigReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Renaming the Java field leaves the header name unchanged, but editing this SerializedName
     * value changes which header carries the organization id.
     */
    @com.google.gson.annotations.SerializedName(
            value = "X-EK-Org-ID"
    )
    @ExcludedField(
            value = FieldType.HEADER
    )
    public long orgID;
    @com.google.gson.annotations.SerializedName(
            value = "X-EK-Student-ID"
    )
    @ExcludedField(
            value = FieldType.HEADER
    )
    public long studentID;
    @com.google.gson.annotations.SerializedName(
            value = "X-EK-Visitor-Flag"
    )
    @ExcludedField(
            value = FieldType.HEADER
    )
    public long visitorFlag;
    /**
     * Being primitive, these fields cannot be null: an unset instance holds 0 or false rather than
     * no value.
     */
    @com.google.gson.annotations.SerializedName(
            value = "X-EK-Member-Type"
    )
    @ExcludedField(
            value = FieldType.HEADER
    )
    public int memberType;
    @com.google.gson.annotations.SerializedName(
            value = "X-EK-Cloud-Individual-Version"
    )
    @ExcludedField(
            value = FieldType.HEADER
    )
    public boolean cloudIndividualVersion;
}
