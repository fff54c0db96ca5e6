/*
 * Details of one associated item: ids and type codes, optional classification codes, score and
 * similarity as doubles, a use count and a creation time.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AssocItemDetail implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * The boxed fields (createTime, department, difficulty, grade, score, similarity, subject,
     * useTimes) stay null when their keys are missing. The primitives itemID, itemType, pointID
     * and teachItemType read 0 instead.
     */
    @SerializedName("create_time")
    public Integer createTime;

    public Integer department;

    public Integer difficulty;

    public Integer grade;

    @SerializedName("item_id")
    public long itemID;

    @SerializedName("item_type")
    public int itemType;

    @SerializedName("point_id")
    public long pointID;

    public Double score;

    public Double similarity;

    public Integer subject;

    @SerializedName("teach_item_type")
    public int teachItemType;

    @SerializedName("use_times")
    public Integer useTimes;

    public AssocItemDetail() {
    }
}
