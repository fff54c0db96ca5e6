/*
 * Filter term carrying a list of point ids and a list of label tree ids, each bound to a
 * snake_case JSON key.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class LabelPointTerm implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("point_ids")
  public List<Long> pointIds;
  @SerializedName("label_tree_ids")
  public List<Long> labelTreeIds;
}
