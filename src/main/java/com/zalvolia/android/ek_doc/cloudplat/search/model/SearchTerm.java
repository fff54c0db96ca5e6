/*
 * Collects search conditions: id and code lists, a keywords string, and nested term objects for
 * behavior, business, English word, label point, point and quality tags. Every field is a
 * reference type, so any condition left null stays unset under Gson's default settings.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchTerm implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("attr_tags")
    public List<String> attrTags;
    @SerializedName("bank_business_ids")
    public List<Integer> bankBusinessIds;
    @SerializedName("behavior_tag")
    public BehaviorTagTerm behaviorTag;
    /**
     * book_id and catalog_id take lists of longs despite their singular keys.
     */
    @SerializedName("book_id")
    public List<Long> bookId;
    @SerializedName("business_tag")
    public BusinessTagTerm businessTag;
    @SerializedName("catalog_id")
    public List<Long> catalogId;
    public List<Integer> department;
    public List<Integer> difficulty;
    @SerializedName("english_word_tag")
    public EnglishWordTagTerm englishWordTag;
    public List<Integer> grade;
    @SerializedName("in_source")
    public List<Integer> inSource;
    @SerializedName("item_type")
    public List<Integer> itemType;
    public String keywords;
    @SerializedName("label_point")
    public LabelPointTerm labelPoint;
    public PointTerm points;
    /**
     * QualityTagTerm can nest further terms, so this one field may carry a whole tree of quality
     * conditions.
     */
    @SerializedName("quality_tag")
    public QualityTagTerm qualityTag;
    public List<Integer> state;
    public List<Integer> subject;
    @SerializedName("tag_tree_id")
    public List<Long> tagTreeId;
    public List<TagTerm> tags;
    @SerializedName("teach_item_type")
    public List<Integer> teachItemType;
    public List<Integer> version;

}
