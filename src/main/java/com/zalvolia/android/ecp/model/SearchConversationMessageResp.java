/*
 * One page of conversation message search results, with the page token and has_more flag that
 * accompany it and the common status block.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchConversationMessageResp implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  public List<MatchItem> items;

  @SerializedName("page_token")
  public String pageToken;

  /**
   * False when has_more is missing, as for any unset boolean.
   */
  @SerializedName("has_more")
  public boolean hasMore;

  @SerializedName("base_resp")
  public BaseResp baseResp;
}
