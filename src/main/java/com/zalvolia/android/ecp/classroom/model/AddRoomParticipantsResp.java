/*
 * Response to the add-participants call; its only payload field is the shared BaseResp block,
 * which carries a code, a message and extras.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AddRoomParticipantsResp implements Serializable {
   private static final long serialVersionUID=0L;
   private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Base Response
   */
  @SerializedName(value = "BaseResp")
  public BaseResp baseResp;
}
