/*
 * Logout reply holding the BaseResp, status, Location, Set-Cookie, http_code and msg values.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class LogoutResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  public int status;
  @SerializedName("Location")
  public String location;
  @SerializedName("Set-Cookie")
  public String setCookie;
  /**
   * A boxed Integer here, unlike the int httpCode in the login and redirect replies, so a missing
   * key leaves it null.
   */
  @SerializedName("http_code")
  public Integer httpCode;
  public String msg;
}
