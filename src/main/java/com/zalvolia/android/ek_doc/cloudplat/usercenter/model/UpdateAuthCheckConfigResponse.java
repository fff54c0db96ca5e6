/*
 * Response payload for the auth check config update, carrying only the shared BaseResp block, a
 * message and a status code.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateAuthCheckConfigResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("BaseResp")
  public BaseResp baseResp;

  public String msg;

  /**
   * Primitive int, so a reply without a status key leaves it at 0.
   */
  public int status;
  
}
