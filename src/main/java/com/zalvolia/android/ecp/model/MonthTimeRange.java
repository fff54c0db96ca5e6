/*
 * Pairs a month number with start and end timestamps, mapped to snake_case JSON keys.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MonthTimeRange implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("end_time")
    public long endTime;
    @SerializedName("start_time")
    public long startTime;
    /**
     * No SerializedName here, so Gson's default naming keys it as month.
     */
    public int month;
}
