/*
 * Response to a classroom update, carrying the NeedNotify flag, an operation id and a BaseResp,
 * each bound to its JSON key by SerializedName.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateClassRoomResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * NeedNotify decides if this operation needs to be notified.
     */
    @SerializedName("NeedNotify")
    public boolean needNotify;

    /**
     * Stays 0 when the response omits OperationId.
     */
    @SerializedName("OperationId")
    public long operationId;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
