/*
 * Reply carrying the requested ReceiverTaskRecord under task_record, plus base_resp. When the
 * server sends no task_record, taskRecord stays null, so callers check it as well as baseResp.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetReceiverTaskRecordByIdResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 回执
     */
    @SerializedName("task_record")
    public ReceiverTaskRecord taskRecord;
    /**
     * base_resp
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
