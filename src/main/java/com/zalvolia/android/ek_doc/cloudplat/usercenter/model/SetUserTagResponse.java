/*
 * Reply to setting user tags, carrying only status, msg and the BaseResp block. Status reads as 0
 * when absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SetUserTagResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public int status;
  public String msg;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
}
