/*
 * Recursive filter term: an operator code applied to a tag list, with nested terms of the same
 * type so that terms can form a tree.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BusinessTagTerm implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public int operator;

  public List<String> tags;
  /**
   * The singular JSON key term holds the whole list of child terms.
   */
  @SerializedName("term")
  public List<BusinessTagTerm> terms;
}
