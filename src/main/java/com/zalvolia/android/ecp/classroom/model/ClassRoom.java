/*
 * Room description returned inside CheckRoomCodeResp. It holds the id, name, start time and
 * duration as longs, four int codes for start, room, privacy and recording types, and the lecturer
 * as a RoomUser. Where ClassRoomCard stores an EndTime, this class stores a Duration instead.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ClassRoom implements Serializable {
   private static final long serialVersionUID=0L;
   private static Class fieldTypeClassRef = FieldType.class;

  /**
   * room id
   */
  @SerializedName(value = "RoomId")
  public long roomId;

  /**
   * name
   */
  @SerializedName(value = "Name")
  public String name;

  /**
   * start time
   */
  @SerializedName(value = "StartTime")
  public long startTime;

  /**
   * duration
   */
  @SerializedName(value = "Duration")
  public long duration;

  /**
   * 开始方式
   */
  @SerializedName(value = "StartType")
  public int startType;

  /**
   * room type
   */
  @SerializedName(value = "RoomType")
  public int roomType;

  /**
   * privacy type
   */
  @SerializedName(value = "PrivacyType")
  public int privacyType;

  /**
   * record type
   */
  @SerializedName(value = "RecordType")
  public int recordType;

  /**
   * 讲师
   */
  @SerializedName(value = "Lecturer")
  public com.zalvolia.android.ecp.classroom.model.RoomUser lecturer;
}
