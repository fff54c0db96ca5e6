/*
 * One point attached to an item: tree and point ids, an accuracy value, a name and difficulty,
 * with numeric codes kept as nullable boxes.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ItemPoint implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("tree_id")
  public Long treeId;
  @SerializedName("point_id")
  public Long pointId;
  public Double accuracy;
  public String name;
  public Integer minor;
  public Integer difficulty;
  @SerializedName("difficulty_des")
  public String difficultyDes;
  @SerializedName("is_in_point_range")
  public Integer isInPointRange;
  @SerializedName("class")
  public Integer mClass;
}
