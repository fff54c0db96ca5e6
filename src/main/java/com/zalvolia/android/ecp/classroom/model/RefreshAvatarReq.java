/*
 * Request to refresh a room user's avatar, naming the room user and the room; unlike the other
 * requests here, it sends only the X-EK-User-Id header field.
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
public class RefreshAvatarReq implements Serializable {
  @SerializedName("X-EK-User-Id")
  @ExcludedField(value = FieldType.HEADER)
  public long userId;
  /**
   * RoomUserId identifies the room user and is separate from the header userId.
   */
  @SerializedName("RoomUserId")
  public long roomUserId;
  @SerializedName("RoomId")
  public long roomId;
  @SerializedName("Base")
  public Base base;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
