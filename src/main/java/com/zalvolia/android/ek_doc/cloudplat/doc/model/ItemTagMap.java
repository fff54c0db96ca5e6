/*
 * Holds a pair of tag IDs, an original one and a new one, under snake_case keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ItemTagMap implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Gson matches fields by key, not by the order in which they are declared, so this order does
   * not affect parsing.
   */
  @SerializedName("new_tag_id")
  public String newTagID;

  @SerializedName("original_tag_id")
  public String originalTagID;

}
