/*
 * Request body for fetching a classroom user report, marked with RequestModel and RpcKeep for the
 * RPC layer. RoomId, ParticipantId and Base are plain body keys. The five X-EK fields below carry
 * header-style names and the HEADER ExcludedField marker.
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
public class GetClassroomUserReportReq implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("RoomId")
    public long roomId;

    @SerializedName("ParticipantId")
    public long participantId;

    @SerializedName("Base")
    public Base base;

    /**
     * Each of these long fields is 0 unless it is set. Their HEADER ExcludedField tag sets them
     * apart from the body keys above.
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
