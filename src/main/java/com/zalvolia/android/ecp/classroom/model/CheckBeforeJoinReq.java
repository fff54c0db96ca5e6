/*
 * Request sent before joining a room, naming the room, the room user, the organization and the
 * student. Unlike the other requests here, it has no @RequestModel and sends the org and student
 * ids as plain body fields named OrgId and StudentId.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CheckBeforeJoinReq implements Serializable {
   private static final long serialVersionUID=0L;
   private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Base info
   */
  @SerializedName(value = "Base")
  public Base base;

  /**
   * RoomId
   */
  @SerializedName(value = "RoomId")
  public long roomId;

  /**
   * room user id
   */
  @SerializedName(value = "RoomUserId")
  public long roomUserId;

  /**
   * org id
   */
  @SerializedName(value = "OrgId")
  public long orgId;

  /**
   * student id
   */
  @SerializedName(value = "StudentId")
  public long studentId;
}
