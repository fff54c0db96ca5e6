/*
 * Groups many optional criteria as lists of integer or long codes, plus several nested term
 * objects. SerializedName maps each field whose Java name differs to a snake_case JSON key. Every
 * field is a reference type, so an unset field stays null. Gson omits a null field when writing
 * with default settings, so no empty list is sent for it.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@SuppressWarnings("all")
public class Term implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  public List<Integer> subject;

  public List<Integer> state;

  public List<Integer> version;

  public List<Integer> grade;

  @SerializedName("item_type")
  public List<Integer> itemType;

  /**
   * Item, catalog, book and tag tree ids are Long lists, while the other code lists use Integer,
   * so these ids can go beyond the int range.
   */
  @SerializedName("item_id")
  public List<Long> itemId;

  public List<Integer> difficulty;

  @SerializedName("catalog_id")
  public List<Long> catalogId;

  @SerializedName("book_id")
  public List<Long> bookId;

  public List<Integer> department;

  @SerializedName("tag_tree_id")
  public List<Long> tagTreeId;

  @SerializedName("teach_item_type")
  public List<Integer> teachItemType;

  public PointTerm points;

  public List<TagTerm> tags;

  @SerializedName("english_word_tag")
  public EnglishWordTagTerm englishWordTag;

  @SerializedName("in_source")
  public List<Integer> inSource;

  @SerializedName("behavior_tag")
  public BehaviorTagTerm behaviorTag;

  @SerializedName("label_point")
  public LabelPointTerm labelPoint;

  @SerializedName("quality_tag")
  public QualityTagTerm qualityTag;

  @SerializedName("bank_business_ids")
  public List<Integer> bankBusinessIds;

  @SerializedName("attr_tags")
  public List<String> attrTags;

  @SerializedName("business_tag")
  public BusinessTagTerm businessTag;

}
