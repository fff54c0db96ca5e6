/*
 * Response envelope for the ES folder listing: GetChildrenInFolderByESData under data, a status
 * code, a msg and the BaseResp block.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetChildrenInFolderByESResponse implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  public GetChildrenInFolderByESData data;

  /**
   * Primitive int, reads 0 if absent.
   */
  public int status;

  public String msg;


  @SerializedName("BaseResp")
  public BaseResp baseResp;


  private static final long serialVersionUID = 0L;
}
