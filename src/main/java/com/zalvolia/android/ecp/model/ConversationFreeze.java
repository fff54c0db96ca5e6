/*
 * Records a conversation freeze: a reason, the operator's name, and a begin time and a duration
 * held as 32-bit ints. reason and operator bind by their field names, while begin_time and
 * duration_time supply the two numbers, which stay 0 when absent.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ConversationFreeze implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 理由
     */
    public String reason;
    /**
     * 开始时间
     */
    @SerializedName("begin_time")
    public int beginTime;
    /**
     * 持续时间
     */
    @SerializedName("duration_time")
    public int durationTime;
    /**
     * 冻结人名
     */
    public String operator;
}
