/*
 * Groups four range values under snake_case keys: answerCnt, correctRate and useCnt are
 * DoubleRange values, while createTime uses I32Range, so each field keeps its own bound type; any
 * unset field stays null.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Range implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("answer_cnt")
    public DoubleRange answerCnt;
    @SerializedName("correct_rate")
    public DoubleRange correctRate;
    @SerializedName("create_time")
    public I32Range createTime;
    @SerializedName("use_cnt")
    public DoubleRange useCnt;

}
