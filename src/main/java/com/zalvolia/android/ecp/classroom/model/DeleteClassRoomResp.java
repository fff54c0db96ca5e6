package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Carries only baseResp, which is null when the response omits it.
 */
@RpcKeep
public class DeleteClassRoomResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     基础回包字段
     */
    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public DeleteClassRoomResp() {


    }
}
