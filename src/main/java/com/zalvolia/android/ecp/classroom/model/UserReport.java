package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Type codes and counters are raw ints, so codes without an enum constant survive deserialization.
 * Absent counters read as 0.
 */
@RpcKeep
public class UserReport implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * User is the user of the report.(报表对应的用户)
     */
    @SerializedName("User")
    public RoomUser user;

    /**
     * UserType is the user type of the report.
     */
    @SerializedName("UserType")
    public int userType;

    /**
     * AttendanceType is the user's attendance status in the classroom.
     */
    @SerializedName("AttendanceType")
    public int attendanceType;

    /**
     * LiveClassroomDuration is the user's classroom duration.
     */
    @SerializedName("LiveClassroomDuration")
    public long liveClassroomDuration;

    @SerializedName("LiveUserDuration")
    public long liveUserDuration;

    /**
     * VoteCnt is the number of times the user voted.
     */
    @SerializedName("VoteCnt")
    public int voteCnt;

    /**
     * VoteSubmitCnt is the number of times the user submit.
     */
    @SerializedName("VoteSubmitCnt")
    public int voteSubmitCnt;

    @SerializedName("AwardTrophyCnt")
    public int awardTrophyCnt;

    /**
     * The field follows the key AwarsLikeCnt letter for letter. Renaming the field is harmless,
     * but editing the SerializedName string changes the JSON key.
     */
    @SerializedName("AwarsLikeCnt")
    public int awarsLikeCnt;

    /**
     * VoteRightRate is the user's answer accuracy rate(用户答案正确率)
     */
    @SerializedName("VoteRightRate")
    public int voteRightRate;
}
