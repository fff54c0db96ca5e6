/*
 * Gson-mapped search response that pairs the BaseResp with the list of MatchItem results.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AddressBookSearchResp implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("base_resp")
  public BaseResp baseResp;

  /**
   * Is null, not an empty list, when match_item_list is absent from the JSON, so callers must
   * check it before iterating.
   */
  @SerializedName("match_item_list")
  public List<MatchItem> matchItemList;
}
