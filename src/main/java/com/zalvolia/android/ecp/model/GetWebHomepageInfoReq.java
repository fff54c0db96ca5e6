/*
 * Web-homepage request whose four fields all go into HTTP headers. Each SerializedName value is
 * the header name; for example, X-EK-Student-ID carries studentID.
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
public class GetWebHomepageInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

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
    /**
     * Unlike GetUserConfigReq, this request has no X-EK-Visitor-Flag field, so it carries only the
     * organization, student, member-type and version headers.
     */
    @com.google.gson.annotations.SerializedName(
            value = "X-EK-Member-Type"
    )
    @ExcludedField(
            value = FieldType.HEADER
    )
    public int memberType;
    /**
     * Primitive, so an unset instance holds false here.
     */
    @com.google.gson.annotations.SerializedName(
            value = "X-EK-Cloud-Individual-Version"
    )
    @ExcludedField(
            value = FieldType.HEADER
    )
    public boolean cloudIndividualVersion;
}
