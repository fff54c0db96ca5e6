/*
 * Response model returning a single Task plus the base status. task stays null when the payload
 * has no task key.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetTaskByIdResp implements Serializable {
    private static Class clazz = FieldType.class;
    @SerializedName(value="base_resp")
    public BaseResp baseResp;
    public Task task;
    private static final long serialVersionUID = 0L;
}
