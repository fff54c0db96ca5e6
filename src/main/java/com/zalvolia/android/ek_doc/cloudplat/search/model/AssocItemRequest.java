/*
 * Query for items associated with an item. It carries a Base header, biz and sub-biz ids, and
 * filter lists for departments, difficulties, grades, item types, subjects and teach item types.
 * It also holds paging values and an optional tree id, all under capitalised keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AssocItemRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;

    @SerializedName("BizID")
    public int bizID;

    @SerializedName("Departments")
    public List<Integer> departments;

    @SerializedName("Difficulties")
    public List<Integer> difficulties;

    @SerializedName("Grades")
    public List<Integer> grades;

    @SerializedName("ItemID")
    public long itemID;

    @SerializedName("ItemTypes")
    public List<Integer> itemTypes;

    /**
     * PageNum and PageSize are primitive ints, so leaving them unset sends 0.
     */
    @SerializedName("PageNum")
    public int pageNum;

    @SerializedName("PageSize")
    public int pageSize;

    @SerializedName("SubBizID")
    public int subBizID;

    @SerializedName("Subjects")
    public List<Integer> subjects;

    @SerializedName("TeachItemTypes")
    public List<Integer> teachItemTypes;

    /**
     * This is the only boxed scalar here, so TreeID can be left null while bizID, itemID, pageNum,
     * pageSize and subBizID always carry a value.
     */
    @SerializedName("TreeID")
    public Long treeID;

    public AssocItemRequest() {
    }
}
