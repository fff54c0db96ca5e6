/*
 * Response model returning the top ReceiverTaskRecord entries with the base status. It has no
 * has_more or next_cursor, so it describes a single unpaged result.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetTopTaskRecordsResp implements Serializable {
    private static Class clazz = FieldType.class;
    @SerializedName(value="base_resp")
    public BaseResp baseResp;
    @SerializedName(value="task_records")
    public List<ReceiverTaskRecord> taskRecords;
    private static final long serialVersionUID = 0L;
}
