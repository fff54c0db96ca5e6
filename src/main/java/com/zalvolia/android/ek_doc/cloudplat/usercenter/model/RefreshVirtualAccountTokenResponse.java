/*
 * Reply to the token refresh, holding status, msg, an AccountInfo payload under data, and
 * BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RefreshVirtualAccountTokenResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public int status;
  public String msg;
  /**
   * Null when the reply lacks a data key, so check it before reading the account.
   */
  public AccountInfo data;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
}
