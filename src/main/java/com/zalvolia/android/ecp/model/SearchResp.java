/*
 * Search results as a flat item list and as lists grouped by an integer key, with a scroll id, a
 * has_more flag and the status block.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class SearchResp implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  public List<MatchItem> items;

  @SerializedName("scroll_id")
  public String scrollID;

  @SerializedName("has_more")
  public boolean hasMore;

  /**
   * Gson reads string keys such as "3" back into the Integer 3.
   */
  @SerializedName("item_map")
  public Map<Integer, List<MatchItem>> itemMap;

  @SerializedName("base_resp")
  public BaseResp baseResp;
}
