/*
 * Search inputs: the keyword, the user and organisation ids, and a free-form ext string.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SearchParams implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  public String keyword;

  @SerializedName("user_id")
  public long userID;

  @SerializedName("org_id")
  public long orgID;

  /**
   * Sent as an opaque String; this class does not parse it.
   */
  public String ext;
}
