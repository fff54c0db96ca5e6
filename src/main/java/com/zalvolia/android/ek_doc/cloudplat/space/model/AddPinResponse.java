/*
 * Response holding the common BaseResp plus a msg string and an int status, which reads as 0 when
 * the key is missing.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("all")
public class AddPinResponse implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("BaseResp")
  public BaseResp baseResp;

  public String msg;

  public int status;

}
