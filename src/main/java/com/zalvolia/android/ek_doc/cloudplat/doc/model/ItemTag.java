/*
 * Pairs a tag's ID with its display name, both read from snake_case keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ItemTag implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Stays null when tag_id is missing from the JSON.
   */
  @SerializedName("tag_id")
  public String tagID;

  @SerializedName("tag_name")
  public String tagName;

}
