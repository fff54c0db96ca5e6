/*
 * Groups answer results under one answer_group_id.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AnswerGroup implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("answer_group_id")
    public int answerGroupId;

    /**
     * Three levels of nested string lists. Gson builds the nesting from the declared generic type,
     * so the JSON arrays must nest three deep.
     */
    @SerializedName("answer_res")
    public List<List<List<String>>> answerRes;

    public AnswerGroup() {
    }
}
