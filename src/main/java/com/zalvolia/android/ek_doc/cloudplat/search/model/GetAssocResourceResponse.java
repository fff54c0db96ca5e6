/*
 * Response shape holding a BaseResp under key BaseResp, an int status, a message string and the
 * payload under key data as ResourceData.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetAssocResourceResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName(value = "BaseResp")
  public BaseResp baseResp;

  /**
   * Primitive, so a response without a status key reads as 0.
   */
  public int status;

  public String msg;

  @SerializedName(value = "data")
  public ResourceData resourceData;
}
