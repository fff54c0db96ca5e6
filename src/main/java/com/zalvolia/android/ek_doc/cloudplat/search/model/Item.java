/*
 * Full record of one question item as bound from JSON: ids and version, numeric codes for type,
 * state, subject, grade, department and difficulty, most paired with a display string, plus nested
 * audit, structure, portrait, tags, points, videos, bundled text and quality data. Every scalar is
 * boxed, so any key absent from the JSON leaves its field null rather than 0 or false.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Item implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("item_id")
  public Long itemId;
  @SerializedName("snapshot_id")
  public String snapshotId;
  public Integer version;
  @SerializedName("item_type")
  public Integer itemType;
  @SerializedName("item_type_des")
  public String itemTypeDes;
  public Integer state;
  @SerializedName("in_source")
  public Integer inSource;
  @SerializedName("tag_tree_id")
  public Long tagTreeId;
  @SerializedName("catalog_id")
  public Long catalogId;
  @SerializedName("book_id")
  public Long bookId;
  public Integer no;
  public Integer subject;
  @SerializedName("subject_des")
  public String subjectDes;
  @SerializedName("difficulty_des")
  public String difficultyDes;
  @SerializedName("grade_des")
  public String gradeDes;
  @SerializedName("department_des")
  public String departmentDes;
  public Integer difficulty;
  public Integer grade;
  public Integer department;
  public Audit audit;
  @SerializedName("struct_question")
  public StructQuestion structQuestion;
  public Portrait portrait;
  @SerializedName("objective_tags")
  public List<ObjectiveTag> objectiveTags;
  public List<Tag> tags;
  @SerializedName("business_tags")
  public List<String> businessTags;
  /**
   * List of ItemPoint entries, each with tree id, point id and accuracy; labelPoints below holds
   * ItemLabelPoint entries instead.
   */
  public List<ItemPoint> points;
  public Modifier modifier;
  @SerializedName("create_time")
  public Integer createTime;
  public Boolean personal;
  @SerializedName("dup_group")
  public DupGroup dupGroup;
  @SerializedName("teach_item_type")
  public Integer teachItemType;
  @SerializedName("teach_item_type_des")
  public String teachItemTypeDes;
  public List<Video> videos;
  /**
   * Nested Bundler with the item's text parts, unlike the string bundler field in Opts.
   */
  public Bundler bundler;
  public Double score;
  @SerializedName("label_points")
  public List<ItemLabelPoint> labelPoints;
  @SerializedName("bank_business_ids")
  public List<Integer> bankBusinessIds;
  @SerializedName("attr_tags")
  public List<String> attrTags;
  /**
   * The singular JSON key quality_tag maps to a list of Quality entries.
   */
  @SerializedName("quality_tag")
  public List<Quality> qualityTag;

}
