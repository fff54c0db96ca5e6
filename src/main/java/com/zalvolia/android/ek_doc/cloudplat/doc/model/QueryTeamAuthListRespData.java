/*
 * Holds the auth_list object of a team auth response as a map from string keys to TeamAuthInfo
 * values.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class QueryTeamAuthListRespData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * Gson rejects duplicate keys with a JsonSyntaxException.
   */
  @SerializedName("auth_list")
  public Map<String, TeamAuthInfo> authList;
}
