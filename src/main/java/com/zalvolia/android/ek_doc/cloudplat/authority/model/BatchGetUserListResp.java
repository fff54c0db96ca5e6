/*
 * A response model whose data field nests a BatchGetUserListRespData, next to the BaseResp, msg
 * and status fields used by the other responses.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BatchGetUserListResp
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  public BatchGetUserListRespData data;
  public String msg;
  public int status;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
