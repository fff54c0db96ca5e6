/*
 * Reply pairing a ClassRoomCard with a ClassroomReport of counts and durations, plus the shared
 * BaseResp.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetClassroomReportSummaryResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("ClassRoomCard")
    public ClassRoomCard classRoomCard;

    /**
     * Null when the ClassroomReport key is absent. When it is present, any report key it lacks
     * leaves that field at 0.
     */
    @SerializedName("ClassroomReport")
    public ClassroomReport classroomReport;

    /**
     基础回包字段
     */
    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public GetClassroomReportSummaryResp() {


    }
}
