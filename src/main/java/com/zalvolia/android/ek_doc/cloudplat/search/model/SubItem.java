/*
 * Describes one sub item with numeric subject and item type codes and their text descriptions. It
 * also carries its points, videos and bundler, with the multi-word fields mapped to snake_case
 * keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@SuppressWarnings("all")
public class SubItem implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Boxed Integer and Long fields stay null when the JSON lacks the key, whereas a primitive would
   * read as 0.
   */
  public Integer subject;

  @SerializedName("subject_des")
  public String subjectDes;

  @SerializedName("item_type")
  public Integer itemType;

  @SerializedName("item_type_des")
  public String itemTypeDes;

  public List<ItemPoint> points;

  public List<Video> videos;

  @SerializedName("main_item_id")
  public Long mainItemId;

  @SerializedName("item_id")
  public Long itemId;

  public Bundler bundler;

}
