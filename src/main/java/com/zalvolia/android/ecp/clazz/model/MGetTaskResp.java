/*
 * Batch task reply: a base_resp block and the tasks keyed by task id. Gson turns a key like "7"
 * into 7L; an absent id yields null from get.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class MGetTaskResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("base_resp") public BaseResp baseResp;
    public Map<Long, Task> tasks;
}
