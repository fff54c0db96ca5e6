/*
 * Request for a class's brief info, identified by class id and invite code in the serialized body.
 * The org id, user id and member type are header-flagged via ExcludedField(FieldType.HEADER).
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
public class ParentGetClassBriefInfoReq implements Serializable {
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
     * This is the only String in the request, so it is the only field that can be null; the long
     * fields default to 0.
     */
    @SerializedName("invite_code")
    public String inviteCode;

    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-member-type")
    public long memberType;

    private static Class fieldTypeClassRef = FieldType.class;

}
