/*
 * Holds per-room statistics that Gson fills from the key named in each SerializedName. Counts are
 * int and the two duration totals are long.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ClassroomReport implements Serializable {
    /**
     * Java serialization compares this value when reading a stored instance back, so changing it
     * makes earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("LiveParticipantCnt")
    public int liveParticipantCnt;

    @SerializedName("LiveAttendanceCnt")
    public int liveAttendanceCnt;

    @SerializedName("LiveCommentCnt")
    public int liveCommentCnt;

    @SerializedName("VoteCnt")
    public int voteCnt;

    @SerializedName("LiveClassroomDuration")
    public long liveClassroomDuration;

    @SerializedName("AvgVoteSubmitCnt")
    public int avgVoteSubmitCnt;

    @SerializedName("AvgVoteRightRate")
    public int avgVoteRightRate;

    @SerializedName("AvgLiveUserDuration")
    public long avgLiveUserDuration;

    /**
     * Gson uses this no-argument constructor, so any key missing from the response leaves its
     * field at 0.
     */
    public ClassroomReport() {


    }
}
