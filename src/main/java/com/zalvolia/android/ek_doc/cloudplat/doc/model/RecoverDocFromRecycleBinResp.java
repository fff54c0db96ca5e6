/*
 * Response envelope with BaseResp, an int status and a msg string, and no payload field.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RecoverDocFromRecycleBinResp implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("BaseResp")
  public BaseResp baseResp;

  /**
   * Primitive int, so a response missing status reads as 0.
   */
  @SerializedName("status")
  public int status;

  @SerializedName("msg")
  public String msg;
}
