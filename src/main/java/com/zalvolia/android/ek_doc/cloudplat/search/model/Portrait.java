/*
 * Holds three numeric statistics under snake_case JSON keys; each is a boxed Double, so a key
 * missing from the JSON leaves its field null rather than 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Portrait implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("answer_cnt")
    public Double answerCnt;
    @SerializedName("correct_rate")
    public Double correctRate;
    @SerializedName("use_cnt")
    public Double useCnt;

}
