/*
 * Groups a question id, a count and a DuplicateDocData list.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QuestionData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("question_id")
  public long questionID;

  /**
   * Read on its own from key count, not computed from docList, so the two can differ.
   */
  public long count;

  @SerializedName("doc_list")
  public List<DuplicateDocData> docList;
}
