/*
 * A search request: the kind and scope codes, per-type result limits, page size, a scroll id and
 * the search parameters.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class SearchReq implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("search_type")
  public int searchType;

  @SerializedName("SearchScope")
  public int searchScope;

  /**
   * Gson writes the Integer keys as JSON strings, so a map of 1 to 20 becomes {"1":20}.
   */
  @SerializedName("type_limit_map")
  public Map<Integer, Integer> typeLimitMap;

  public int size;

  @SerializedName("scroll_id")
  public String scrollID;

  public SearchParams params;
}
