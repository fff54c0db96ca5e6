/*
 * Result of a resource list call: the matching resources and the common base_resp status block.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ResourceListResponse implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Stays null, not empty, when the JSON has no Resources key.
   */
  @SerializedName("Resources")
  public List<Resource> resources;
  @SerializedName("base_resp")
  public BaseResp baseResp;
}
