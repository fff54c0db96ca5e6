/*
 * Holds an int total and a list of DocInfo read from key list.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchDocData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * Read from key total, independent of the list's size.
   */
  public int total;

  @SerializedName("list")
  public List<DocInfo> docInofs;
}
