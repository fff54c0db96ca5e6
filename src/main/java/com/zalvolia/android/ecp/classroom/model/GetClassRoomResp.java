/*
 * Reply holding one ClassRoomCard together with the shared BaseResp.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetClassRoomResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Null when RoomCard is absent from the JSON, so check it before reading any card fields.
     */
    @SerializedName("RoomCard")
    public ClassRoomCard roomCard;

    /**
     基础回包字段
     */
    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public GetClassRoomResp() {


    }
}
