/*
 * One answer record: ids, result strings, hint and remark text, an Oral part, an option id, page
 * regions and a uid.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Answer implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * This is a boxed Integer, so an absent answer_group_id stays null. AnswerGroup holds the same
     * key as a primitive int, which reads 0 instead.
     */
    @SerializedName("answer_group_id")
    public Integer answerGroupId;

    /**
     * Unlike the other ids here, this is a primitive int, so it reads 0 when absent.
     */
    @SerializedName("answer_id")
    public int answerId;

    @SerializedName("answer_res")
    public List<String> answerRes;

    @SerializedName("answer_type")
    public Integer answerType;

    public String hint;

    public String remark;

    public Oral oral;

    @SerializedName("option_id")
    public Integer optionId;

    @SerializedName("page_regions")
    public List<Region> pageRegions;

    public Long uid;

    public Answer() {
    }
}
