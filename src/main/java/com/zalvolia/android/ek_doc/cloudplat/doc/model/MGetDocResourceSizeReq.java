/*
 * Batch request for the resource sizes of several documents, listing their IDs under DocIDList
 * next to the Base header.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MGetDocResourceSizeReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Base")
  public Base base;

  /**
   * A null or empty list asks for nothing, and duplicate IDs are not removed here.
   */
  @SerializedName("DocIDList")
  public List<String> docIDList;

}
