/*
 * Filter term over English words, holding a nullable source code, a list of word ids and a list of
 * word texts, each under its own snake_case JSON key.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class EnglishWordTagTerm implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public Integer source;
  @SerializedName("word_ids")
  public List<Long> wordIds;
  @SerializedName("word_texts")
  public List<String> wordTexts;
}
