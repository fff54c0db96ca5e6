/*
 * Login reply holding the shared BaseResp block plus the Location, status, http_code and msg
 * values read from the JSON payload.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class LoginResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  @SerializedName("Location")
  public String location;
  /**
   * Primitive int, so it reads as 0 when the key is missing from the reply.
   */
  public int status;
  @SerializedName("http_code")
  public int httpCode;
  public String msg;
}
