/*
 * Request listing a room's participants, optionally narrowed by user name and user type and paged
 * by Offset and Limit, with the five X-EK identity fields tagged as HEADER fields.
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
public class QueryRoomParticipantsReq implements Serializable {
  @SerializedName("X-EK-Org-Id")
  @ExcludedField(value = FieldType.HEADER)
  public long orgId;
  @SerializedName("X-EK-Org-Type")
  @ExcludedField(value = FieldType.HEADER)
  public long orgType;
  @SerializedName("X-EK-User-Id")
  @ExcludedField(value = FieldType.HEADER)
  public long userId;
  @SerializedName("X-EK-Member-Type")
  @ExcludedField(value = FieldType.HEADER)
  public long memberType;
  @SerializedName("X-EK-Student-Id")
  @ExcludedField(value = FieldType.HEADER)
  public long studentId;
  @SerializedName("RoomId")
  public long roomId;
  /**
   * userName is the only String filter, and it stays null when left unassigned.
   */
  @SerializedName("UserName")
  public String userName;
  /**
   * userType, offset and limit default to 0 when not assigned, like every unset int field here.
   */
  @SerializedName("UserType")
  public int userType;
  @SerializedName("Offset")
  public int offset;
  @SerializedName("Limit")
  public int limit;
  @SerializedName("Base")
  public Base base;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
