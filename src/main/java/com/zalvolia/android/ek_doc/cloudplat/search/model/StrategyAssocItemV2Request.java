/*
 * Takes the same kind of inputs as StrategyAssocItemRequest but drops paging and recType, makes
 * treeID a boxed Long, and adds batch_id, item_length, recall_rule and sort_rule. Every field
 * except base carries ExcludedField with FieldType.BODY. All fields are reference types, so any of
 * them can be left null.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class StrategyAssocItemV2Request implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @ExcludedField(FieldType.BODY)
    public Long area;
    @SerializedName("Base")
    public Base base;
    @SerializedName("base_tree_id")
    @ExcludedField(FieldType.BODY)
    public Long baseTreeID;
    @SerializedName("batch_id")
    @ExcludedField(FieldType.BODY)
    public String batchID;
    @ExcludedField(FieldType.BODY)
    public Integer department;
    @ExcludedField(FieldType.BODY)
    public List<Integer> difficulty;
    @SerializedName("item_id")
    @ExcludedField(FieldType.BODY)
    public Long itemID;
    /**
     * item_length is an Integer, so under Gson's defaults a null is left out, while 0 is sent as a
     * value.
     */
    @SerializedName("item_length")
    @ExcludedField(FieldType.BODY)
    public Integer itemLength;
    @SerializedName("item_type")
    @ExcludedField(FieldType.BODY)
    public List<Integer> itemType;
    @SerializedName("main_point_id")
    @ExcludedField(FieldType.BODY)
    public Long mainPointID;
    @SerializedName("point_id")
    @ExcludedField(FieldType.BODY)
    public Long pointID;
    /**
     * recall_rule also appears as a String in RecSliceRequest under the same key.
     */
    @SerializedName("recall_rule")
    @ExcludedField(FieldType.BODY)
    public String recallRule;
    @SerializedName("sort_rule")
    @ExcludedField(FieldType.BODY)
    public String sortRule;
    @SerializedName("strategy_id")
    @ExcludedField(FieldType.BODY)
    public String strategyID;
    @ExcludedField(FieldType.BODY)
    public Integer subject;
    @SerializedName("tree_id")
    @ExcludedField(FieldType.BODY)
    public Long treeID;
    @ExcludedField(FieldType.BODY)
    public Long zone;

}
