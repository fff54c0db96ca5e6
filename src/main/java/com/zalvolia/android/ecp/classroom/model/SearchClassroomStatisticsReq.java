/*
 * Request model for classroom statistics over a time span, with a room role filter. As in the
 * other requests, identity fields tagged ExcludedField with FieldType.HEADER use X-EK- names
 * instead of body keys.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class SearchClassroomStatisticsReq implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("RoomRole")
    public int roomRole;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Student-Id")
    public long studentId;

    /**
     * StartTime and EndTime are longs with no unit or ordering check in this class. Both go out as
     * 0 if the caller leaves them unset.
     */
    @SerializedName("StartTime")
    public long startTime;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Org-Id")
    public long orgId;

    @SerializedName("EndTime")
    public long endTime;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Member-Type")
    public long memberType;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Org-Type")
    public long orgType;

    @SerializedName("Base")
    public Base base;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-User-Id")
    public long userId;

}
