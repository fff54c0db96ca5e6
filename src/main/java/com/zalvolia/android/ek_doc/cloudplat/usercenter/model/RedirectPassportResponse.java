/*
 * Passport redirect reply with status, Location, msg, Content-Type, BaseResp and http_code. Its
 * capitalised and hyphenated keys are mapped to Java names through @SerializedName.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RedirectPassportResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public int status;
  @SerializedName("Location")
  public String location;
  public String msg;
  @SerializedName("Content-Type")
  public String contentType;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  /**
   * An int, so a reply without http_code reads as 0.
   */
  @SerializedName("http_code")
  public int httpCode;
}
