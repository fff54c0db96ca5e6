/*
 * Reply to task creation carrying the new task_id and base_resp. If task_id is absent, Gson leaves
 * taskId at 0, so baseResp decides whether the ID is usable.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateTaskResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * task_id
     */
    @SerializedName("task_id")
    public long taskId;
    /**
     * base_resp
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
