/*
 * Holds one structured question as a record that Gson reads and writes and Java serialization can
 * store. SerializedName maps the multi-word fields to snake_case keys. It can hold child questions
 * of its own type.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@SuppressWarnings("all")
public class StructQuestion implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  public String content;

  public List<Option> options;

  public List<Answer> answers;

  public String remark;

  public String hint;

  @SerializedName("page_regions")
  public List<Region> pageRegions;

  @SerializedName("answer_groups")
  public List<AnswerGroup> answerGroups;

  /**
   * Child questions of this same type, so a question can form a tree of any depth; Gson leaves the
   * list null when the key is absent.
   */
  public List<StructQuestion> questions;

  @SerializedName("sub_item_id")
  public Long subItemId;

}
