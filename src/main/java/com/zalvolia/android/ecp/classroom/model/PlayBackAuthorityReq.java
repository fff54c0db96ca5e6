/*
 * Request body for setting a room's playback authority, made of five identity fields, the room id,
 * the authority code and a Base block, each serialized under the Gson name shown.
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
public class PlayBackAuthorityReq implements Serializable {
  /**
   * Each X-EK field is annotated ExcludedField with FieldType.HEADER, unlike the RoomId,
   * PlayBackAuthority and Base fields.
   */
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
  /**
   * Holds a PlayBackAuthority code as an int, so set it from getValue(), for example 2 for Self,
   * because the enum's own Gson form is a string.
   */
  @SerializedName("PlayBackAuthority")
  public int playBackAuthority;
  @SerializedName("RoomId")
  public long roomId;
  @SerializedName("Base")
  public Base base;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
