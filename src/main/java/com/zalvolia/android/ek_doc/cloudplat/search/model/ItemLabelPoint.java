/*
 * Links one option of a sub-item, by option id and key, to point ids within a label tree.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ItemLabelPoint implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Every id here apart from pointIds is a primitive, so keys missing from the JSON read as 0,
   * while optionKey and pointIds stay null.
   */
  @SerializedName("label_tree_id")
  public long labelTreeId;
  @SerializedName("sub_item_id")
  public long subItemId;
  @SerializedName("option_key")
  public String optionKey;
  @SerializedName("option_id")
  public int optionId;
  @SerializedName("point_ids")
  public List<Long> pointIds;
}
