/*
 * Reply with a page of ClassRoomCard entries, the BaseResp block and an int Total, decoded under
 * the Gson names shown.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QueryRoomsResp implements Serializable {
  /**
   * Gson leaves this null when the reply has no Rooms key, so check it before iterating.
   */
  @SerializedName("Rooms")
  public List<ClassRoomCard> rooms;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  @SerializedName("Total")
  public int total;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
