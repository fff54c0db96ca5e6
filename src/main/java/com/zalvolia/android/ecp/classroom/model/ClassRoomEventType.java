/*
 * Room lifecycle events numbered 1 to 6, serialized by Gson as the string of the number. getValue
 * and findByValue convert between a constant and its int.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ClassRoomEventType {
  /**
   * 课创建
   */
  @SerializedName("1")
  Create(1),
  /**
   * 上课
   */
  @SerializedName("2")
  Start(2),
  /**
   * 下课
   */
  @SerializedName("3")
  Finish(3),
  /**
   * 取消
   */
  @SerializedName("4")
  Cancel(4),
  /**
   * 即将上课
   */
  @SerializedName("5")
  Soon(5),
  /**
   * 未参加
   */
  @SerializedName("6")
  NotAttend(6);

  public static ChangeQuickRedirect changeQuickRedirect;

  private ClassRoomEventType(int value) {
    this.value = value;
  }

  private final int value;

  public int getValue() {
    return value;
  }

  /**
   * Returns null for 0 and for anything above 6, such as findByValue(7), so an unknown event
   * number maps to no constant.
   */
  public static ClassRoomEventType findByValue(int value) { 
    switch (value) {
      case 1:
        return Create;
      case 2:
        return Start;
      case 3:
        return Finish;
      case 4:
        return Cancel;
      case 5:
        return Soon;
      case 6:
        return NotAttend;
      default:
      return null;
    }
  }
}
