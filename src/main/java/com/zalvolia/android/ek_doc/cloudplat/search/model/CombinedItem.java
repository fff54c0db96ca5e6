/*
 * Wraps one Item, under JSON key item_raw, together with a list of strings under tag_show_list.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CombinedItem implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("tag_show_list")
  public List<String> tagShowList;
  /**
   * Fully qualified, but it names the Item class from this same package.
   */
  @SerializedName("item_raw")
  public com.zalvolia.android.ek_doc.cloudplat.search.model.Item itemRaw;
}
