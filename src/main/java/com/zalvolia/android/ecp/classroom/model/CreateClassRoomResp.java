/*
 * Reply to a room creation, giving the new room id and its join code alongside the shared
 * BaseResp.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateClassRoomResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Stays 0 if the reply omits RoomId, so a 0 here can't be told apart from a missing id.
     */
    @SerializedName("RoomId")
    public long roomId;

    // 入会码
    @SerializedName("RoomCode")
    public String roomCode;

    /**
     基础回包字段
     */
    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public CreateClassRoomResp() {


    }
}
