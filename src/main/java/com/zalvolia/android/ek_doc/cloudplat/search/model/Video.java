/*
 * Describes one video with the sub item id it carries, a video id string, a title, a type code,
 * and cover and play URLs, all under snake_case keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("all")
public class Video implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("sub_item_id")
  public Long subItemId;

  @SerializedName("video_id")
  public String videoId;

  public String title;

  /**
   * Boxed, so an absent type code stays null instead of reading as 0.
   */
  @SerializedName("video_type")
  public Integer videoType;

  @SerializedName("cover_url")
  public String coverUrl;

  @SerializedName("play_url")
  public String playUrl;

}
