/*
 * Request model for an item-score lookup, marked with @RequestModel and @RpcKeep; it names an
 * item, a list of associated item ids, two tree ids and a strategy id.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class GetAssocItemScoreRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("assoc_item_ids")
  @ExcludedField(FieldType.BODY)
  public List<Long> assocItemIDs;
  @SerializedName("base_tree_ids")
  @ExcludedField(FieldType.BODY)
  public Long baseTreeID;
  @SerializedName("tree_id")
  @ExcludedField(FieldType.BODY)
  public Long treeID;
  @SerializedName("strategy_id")
  @ExcludedField(FieldType.BODY)
  public String strategyID;
  @SerializedName("Base")
  public Base base;
  @SerializedName("item_id")
  @ExcludedField(FieldType.BODY)
  public Long itemID;
}
