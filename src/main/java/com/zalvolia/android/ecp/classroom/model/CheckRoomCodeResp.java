/*
 * Reply to a room code lookup: an int status, the matched ClassRoom, the caller's room user id and
 * room role, and a BaseResp block. The three Correct-prefixed fields carry a member type as an int
 * and an org id and student id as longs. The request sends the member type as a long, and any
 * missing number deserializes as 0.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CheckRoomCodeResp implements Serializable {
   private static final long serialVersionUID=0L;
   private static Class fieldTypeClassRef = FieldType.class;

  /**
   * status
   */
  @SerializedName(value = "Status")
  public int status;

  /**
   * 房间信息
   */
  @SerializedName(value = "RoomInfo")
  public com.zalvolia.android.ecp.classroom.model.ClassRoom roomInfo;

  /**
   * roomUserId
   */
  @SerializedName(value = "RoomUserId")
  public long roomUserId;

  /**
   * roomRole
   */
  @SerializedName(value = "RoomRole")
  public int roomRole;

  /**
   * correct memberType
   */
  @SerializedName(value = "CorrectMemberType")
  public int correctMemberType;

  /**
   * correct orgId
   */
  @SerializedName(value = "CorrectOrgId")
  public long correctOrgId;

  /**
   * correct student id
   */
  @SerializedName(value = "CorrectStudentId")
  public long correctStudentId;

  /**
   * base resp
   */
  @SerializedName(value = "BaseResp")
  public BaseResp baseResp;
}
