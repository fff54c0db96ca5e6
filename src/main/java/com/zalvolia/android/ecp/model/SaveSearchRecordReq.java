/*
 * Request to save search records, carrying the keywords to store under keyword_list.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SaveSearchRecordReq implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Null when not set; Gson then omits the key by default.
   */
  @SerializedName("keyword_list")
  public List<String> keywordList;
}
