/*
 * Reply carrying the BaseResp block and a NewMsg string, both decoded by Gson under these names.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RefreshImCardMsgResp implements Serializable {
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  /**
   * Null if the reply lacks NewMsg, because Gson leaves absent fields unset.
   */
  @SerializedName("NewMsg")
  public String newMsg;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
