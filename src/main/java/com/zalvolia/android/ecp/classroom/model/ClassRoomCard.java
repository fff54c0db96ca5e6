/*
 * List-card view of a room for one participant. It holds ids and a name, start and end times,
 * lecturer and participant users, status and type codes, a user count, a room code, and flags for
 * report, playback, student role, attendance and online participation. Every field except
 * isDeleted has a PascalCase @SerializedName key; isDeleted has none, so Gson uses the key
 * isDeleted. Booleans and numbers default to false or 0 when a key is missing.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ClassRoomCard implements Serializable {
   /**
    * A fixed serialVersionUID of 0 means Java deserialization never rejects a stream because the
    * class shape changed, so field edits must stay compatible by hand.
    */
   private static final long serialVersionUID=0L;
   private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 房间ID
   */
  @SerializedName(value = "RoomId")
  public long roomId;

  /**
   * 房间名称
   */
  @SerializedName(value = "Name")
  public String name;

  /**
   * 开始时间
   */
  @SerializedName(value = "StartTime")
  public long startTime;

  /**
   * 结束时间
   */
  @SerializedName(value = "EndTime")
  public long endTime;

  /**
   * 讲师
   */
  @SerializedName(value = "Lecturer")
  public com.zalvolia.android.ecp.classroom.model.RoomUser lecturer;

  /**
   * 参与者
   */
  @SerializedName(value = "Participant")
  public com.zalvolia.android.ecp.classroom.model.RoomUser participant;

  /**
   * 状态
   */
  @SerializedName(value = "Status")
  public int status;

  /**
   * IsOnlineParticipant
   */
  @SerializedName(value = "IsOnlineParticipant")
  public boolean isOnlineParticipant;

  /**
   * PrivacyType
   */
  @SerializedName(value = "PrivacyType")
  public int privacyType;

  /**
   * RecordType
   */
  @SerializedName(value = "RecordType")
  public int recordType;

  /**
   * 用户数量
   */
  @SerializedName(value = "UserCount")
  public int userCount;

  /**
   * 是否有报告
   */
  @SerializedName(value = "HasReport")
  public boolean hasReport;

  /**
   * 是否有回放
   */
  @SerializedName(value = "HasPlayBack")
  public boolean hasPlayBack;

  /**
   * 房间类型
   */
  @SerializedName(value = "RoomType")
  public int roomType;

  /**
   * 是否学生角色
   */
  @SerializedName(value = "IsStudentRole")
  public boolean isStudentRole;

  /**
   * 用户是否已上课
   */
  @SerializedName(value = "HasUserAttend")
  public boolean hasUserAttend;

  /**
   * 房间码
   */
  @SerializedName(value = "RoomCode")
  public String roomCode;

  /**
   * 是否已删除
   */
  public boolean isDeleted;
}
