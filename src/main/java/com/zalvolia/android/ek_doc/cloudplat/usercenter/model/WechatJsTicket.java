/*
 * Holds the values of a WeChat JS ticket signature: signature, app id, nonce string and a
 * timestamp.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class WechatJsTicket implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
  public String signature;

  @SerializedName("app_id")
  public String appID;

  @SerializedName("nonce_str")
  public String nonceStr;

  /**
   * timestamp is a String, not a number, so it is written as a JSON string.
   */
  public String timestamp;

}
