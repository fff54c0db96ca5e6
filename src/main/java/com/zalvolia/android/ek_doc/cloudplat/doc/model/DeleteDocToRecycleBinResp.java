/*
 * Response for the recycle-bin deletion call; it carries no data, so results come only from
 * status, msg and the BaseResp block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeleteDocToRecycleBinResp implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  public String msg;
  public int status;

}
