/*
 * Response model for the task listing. It holds the base status, a list of Task under the plain
 * key "tasks", and the has_more flag with next_cursor for the following page.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetTasksResp implements Serializable {
    private static Class clazz = FieldType.class;
    @SerializedName(value="base_resp")
    public BaseResp baseResp;
    public List<Task> tasks;
    @SerializedName(value="has_more")
    public boolean hasMore;
    @SerializedName(value="next_cursor")
    public String nextCursor;
    private static final long serialVersionUID = 0L;
}
