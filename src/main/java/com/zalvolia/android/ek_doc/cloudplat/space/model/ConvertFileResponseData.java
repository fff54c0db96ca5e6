/*
 * Holds the task_id and task_type numbers from a conversion response; both are primitive longs, so
 * a missing key reads as 0 rather than null.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ConvertFileResponseData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("task_id")
    public long taskID;
    @SerializedName("task_type")
    public long taskType;
}
