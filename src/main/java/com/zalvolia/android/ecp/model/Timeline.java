/*
 * One timeline entry: a start time kept as a string, which is not parsed here, and a summary
 * string.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Timeline implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("start_time")
    public String startTime;
    public String summary;

    private static Class fieldTypeClassRef = FieldType.class;
}
