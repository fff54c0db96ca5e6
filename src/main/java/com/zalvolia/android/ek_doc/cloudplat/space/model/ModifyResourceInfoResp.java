/*
 * Reply envelope for a resource info change. It has no data field, only BaseResp, msg and status.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ModifyResourceInfoResp implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  @SerializedName("BaseResp")
  public BaseResp baseResp;

  public String msg;

  /**
   * Primitive int, so it reads 0 when the reply omits status.
   */
  public int status;

}
