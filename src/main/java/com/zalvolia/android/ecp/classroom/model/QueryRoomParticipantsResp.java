/*
 * Reply with a page of RoomUser participants, two long counts named Total and RecordTotal, and the
 * BaseResp block, mapped by the Gson names shown.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QueryRoomParticipantsResp implements Serializable {
  /**
   * Null when the reply has no Participants key.
   */
  @SerializedName("Participants")
  public List<RoomUser> participants;
  @SerializedName("Total")
  public long total;
  @SerializedName("RecordTotal")
  public long recordTotal;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
