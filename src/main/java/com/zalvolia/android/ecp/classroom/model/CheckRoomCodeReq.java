/*
 * Request that looks up a room by its room code. Only Base and RoomCode are body fields. The org
 * id, org type, member type, student id and user id carry @ExcludedField(FieldType.HEADER) with
 * X-EK-prefixed names, the same five fields AddRoomParticipantsReq declares.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class CheckRoomCodeReq implements Serializable {
   private static final long serialVersionUID=0L;
   /**
    * Unread reference to FieldType, the enum the header annotations below take.
    */
   private static Class fieldTypeClassRef = FieldType.class;

  /**
   * base
   */
  @SerializedName(value = "Base")
  public Base base;

  /**
   * RoomCode
   */
  @SerializedName(value = "RoomCode")
  public String roomCode;

  /**
   * X-EK-Org-Id
   */
  @ExcludedField(value = FieldType.HEADER)
  @SerializedName(value = "X-EK-Org-Id")
  public long orgId;

  /**
   * X-EK-Org-Type
   */
  @ExcludedField(value = FieldType.HEADER)
  @SerializedName(value = "X-EK-Org-Type")
  public long orgType;

  /**
   * X-EK-Member-Type
   */
  @ExcludedField(value = FieldType.HEADER)
  @SerializedName(value = "X-EK-Member-Type")
  public long memberType;

  /**
   * X-EK-Student-Id
   */
  @ExcludedField(value = FieldType.HEADER)
  @SerializedName(value = "X-EK-Student-Id")
  public long studentId;

  /**
   * X-EK-User-Id
   */
  @ExcludedField(value = FieldType.HEADER)
  @SerializedName(value = "X-EK-User-Id")
  public long userId;
}
