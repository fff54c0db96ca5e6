/*
 * Request model for updating a classroom: the ClassRoom under RoomInfo and the Base object are
 * regular serialized fields. Five long fields carry org, user, student, member-type and org-type
 * values, each marked ExcludedField(FieldType.HEADER) under a header-style name.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class UpdateClassRoomReq implements Serializable
{
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("RoomInfo")
    public ClassRoom roomInfo;

    @SerializedName("Base")
    public Base base;

    /**
     * These names are spelled X-EK-..., unlike the lowercase X-ek- names in the clazz request
     * models; a field left unset holds 0.
     */
    @SerializedName("X-EK-Org-Id")
    @ExcludedField(FieldType.HEADER)
    public long orgId;

    @SerializedName("X-EK-User-Id")
    @ExcludedField(FieldType.HEADER)
    public long userId;

    @SerializedName("X-EK-Student-Id")
    @ExcludedField(FieldType.HEADER)
    public long studentId;

    @SerializedName("X-EK-Member-Type")
    @ExcludedField(FieldType.HEADER)
    public long memberType;

    @SerializedName("X-EK-Org-Type")
    @ExcludedField(FieldType.HEADER)
    public long orgType;
}
