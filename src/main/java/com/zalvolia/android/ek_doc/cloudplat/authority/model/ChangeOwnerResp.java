/*
 * A response model holding BaseResp plus a message and a status code.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ChangeOwnerResp
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  /**
   * Unlike the other responses, msg and status use the capitalised keys Msg and Status, so
   * lowercase msg or status keys are not read into these fields.
   */
  @SerializedName("Msg")
  public String msg;
  @SerializedName("Status")
  public int status;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
