/*
 * Holds the auth_list map of a response, from Long keys to lists of Integer values.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class QueryCloudplatAuthListRespData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * Gson parses each JSON object key as a Long, so {"42":[1,3]} gives 42L mapped to [1,3].
   */
  @SerializedName("auth_list")
  public Map<Long , List<Integer>> authMap;
}
