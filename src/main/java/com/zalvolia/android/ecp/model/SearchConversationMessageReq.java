/*
 * Request to search messages in one conversation by keyword, with a page size and a page token.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SearchConversationMessageReq implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  public String keyword;

  @SerializedName("conv_short_id")
  public long convShortID;

  public int size;

  /**
   * Left null, Gson omits page_token from the JSON by default.
   */
  @SerializedName("page_token")
  public String pageToken;

}
