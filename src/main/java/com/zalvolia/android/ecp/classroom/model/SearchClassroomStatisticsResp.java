/*
 * Holds attendance figures for the queried span: a count, a duration stored as a long and a rate
 * stored as an int, plus the BaseResp status. Because the rate is an int, it cannot carry a
 * fractional part.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SearchClassroomStatisticsResp implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("AttendanceCount")
    public int attendanceCount;

    @SerializedName("AttendanceDuration")
    public long attendanceDuration;

    @SerializedName("AttendanceRate")
    public int attendanceRate;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

}
