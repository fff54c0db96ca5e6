/*
 * Data holder for the string parts of a question, bound field by field to JSON and also
 * Java-serializable.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Bundler implements Serializable {
  /**
   * Fixed at 0, so Java deserialization keeps accepting earlier streams of this class after fields
   * are added or removed, as long as field types stay compatible.
   */
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public String content;

  public String hint;
  /**
   * Maps to JSON key answer_groups; the other fields here use their own names as keys.
   */
  @SerializedName("answer_groups")
  public String answerGroups;
  public String options;
  public String questions;
  public String answers;
  public String remark;
}
