/*
 * Describes an item query as optional filters, paging and flags, written under snake_case JSON
 * keys. Every field is a reference type, so under Gson's default settings a field left null is
 * left out of the JSON instead of being sent as zero or false.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QueryItemWithRecommendRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("bank_business_ids")
    public List<Integer> bankBusinessIds;
    /**
     * The key is capitalized as Base, unlike the snake_case keys around it.
     */
    @SerializedName("Base")
    public Base base;
    @SerializedName("book_ids")
    public List<Long> bookIds;
    @SerializedName("catalog_ids")
    public List<Long> catalogIds;
    public List<Integer> departments;
    public List<Integer> difficulties;
    @SerializedName("exam_types")
    public List<Integer> examTypes;
    public String format;
    public List<Integer> grades;
    @SerializedName("item_ids")
    public List<Long> itemIds;
    @SerializedName("item_types")
    public List<Integer> itemTypes;
    public String keyword;
    @SerializedName("latex2img")
    public Boolean latex2img;
    /**
     * The key is spelled need_recomment and differs from the field name; both must stay as they
     * are for this flag to map to that key.
     */
    @SerializedName("need_recomment")
    public Boolean needRecommend;
    @SerializedName("order_desc")
    public Boolean orderDesc;
    public Integer page;
    @SerializedName("page_size")
    public Integer pageSize;
    @SerializedName("point_ids")
    public List<Long> pointIds;
    @SerializedName("points_operator")
    public Integer pointsOperator;
    @SerializedName("prevent_over_syllabus")
    public Boolean preventOverSyllabus;
    public String sort;
    /**
     * The list field subjects is written under the singular key subject.
     */
    @SerializedName("subject")
    public List<Integer> subjects;
    @SerializedName("teaching_item_types")
    public List<Integer> teachItemTypes;
    @SerializedName("tree_id")
    public Long treeId;
    public List<Integer> years;

}
