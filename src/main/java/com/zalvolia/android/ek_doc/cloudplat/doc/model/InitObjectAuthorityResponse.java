/*
 * Response to an object-authority initialisation, holding BaseResp, a message and a status code.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class InitObjectAuthorityResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("BaseResp")
  public BaseResp baseResp;

  /**
   * Without SerializedName, Gson uses the field names, so msg and status come from lowercase keys
   * while baseResp comes from "BaseResp".
   */
  public String msg;

  public int status;

}
