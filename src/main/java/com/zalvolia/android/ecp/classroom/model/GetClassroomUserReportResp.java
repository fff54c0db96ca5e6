/*
 * Response for the classroom user report. Gson fills each field from the JSON key in its
 * SerializedName, and a key missing from the reply leaves that field null.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetClassroomUserReportResp implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("ClassRoomCard")
    public ClassRoomCard classRoomCard;

    @SerializedName("UserReport")
    public UserReport userReport;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
