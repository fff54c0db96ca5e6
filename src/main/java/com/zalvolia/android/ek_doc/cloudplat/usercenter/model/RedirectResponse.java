/*
 * Redirect reply with status, Location, msg, Content-Type, cookie values, http_code and BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RedirectResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * Primitive int, as is httpCode, so either one reads as 0 when its key is absent.
   */
  public int status;
  @SerializedName("Location")
  public String location;
  public String msg;
  @SerializedName("Content-Type")
  public String contentType;
  @SerializedName("Set-Cookie")
  public List<String> setCookieSameSite;
  @SerializedName("http_code")
  public int httpCode;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  @SerializedName("Set-Cookie")
  public String setCookie;
}
