/*
 * Sets the inputs of a request model: item, point, tree and strategy ids, filters and paging.
 * Every field but base carries ExcludedField with FieldType.BODY. Four fields are primitives,
 * pageNum, pageSize, recType and treeID, so they always hold a value, 0 unless set, while the
 * boxed fields can be null.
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
public class StrategyAssocItemRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * area and zone are optional Long values and stay null unless set.
     */
    @ExcludedField(FieldType.BODY)
    public Long area;
    @SerializedName("Base")
    public Base base;
    @SerializedName("base_tree_id")
    @ExcludedField(FieldType.BODY)
    public Long baseTreeID;
    @ExcludedField(FieldType.BODY)
    public Integer department;
    @ExcludedField(FieldType.BODY)
    public List<Integer> difficulty;
    @SerializedName("item_id")
    @ExcludedField(FieldType.BODY)
    public Long itemID;
    @SerializedName("item_type")
    @ExcludedField(FieldType.BODY)
    public List<Integer> itemType;
    @SerializedName("main_point_id")
    @ExcludedField(FieldType.BODY)
    public Long mainPointID;
    @SerializedName("page_num")
    @ExcludedField(FieldType.BODY)
    public int pageNum;
    @SerializedName("page_size")
    @ExcludedField(FieldType.BODY)
    public int pageSize;
    @SerializedName("point_id")
    @ExcludedField(FieldType.BODY)
    public Long pointID;
    @SerializedName("rec_type")
    @ExcludedField(FieldType.BODY)
    public int recType;
    @SerializedName("strategy_id")
    @ExcludedField(FieldType.BODY)
    public String strategyID;
    @ExcludedField(FieldType.BODY)
    public Integer subject;
    /**
     * Unlike baseTreeID, treeID is a primitive long, so it can't be left null.
     */
    @SerializedName("tree_id")
    @ExcludedField(FieldType.BODY)
    public long treeID;
    @ExcludedField(FieldType.BODY)
    public Long zone;

}
