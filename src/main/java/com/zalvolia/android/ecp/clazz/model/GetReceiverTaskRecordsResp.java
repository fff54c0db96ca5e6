/*
 * Response model for the receiver task-record listing. It holds the base status, a page of
 * ReceiverTaskRecord entries, a has_more flag and a String next_cursor, which has the same type as
 * the request's cursor.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetReceiverTaskRecordsResp implements Serializable {
    private static Class clazz = FieldType.class;
    @SerializedName(value="base_resp")
    public BaseResp baseResp;
    @SerializedName(value="task_records")
    public List<ReceiverTaskRecord> taskRecords;
    @SerializedName(value="has_more")
    public boolean hasMore;
    @SerializedName(value="next_cursor")
    public String nextCursor;
    private static final long serialVersionUID = 0L;
}
