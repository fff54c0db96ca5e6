/*
 * Attendance states with wire values 0 to 5. @SerializedName makes Gson read and write each
 * constant as the string of its number, and findByValue maps an int back to a constant.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum AttendanceType {
	/**
	 * 未知
	 */
	@SerializedName("0")
	Unknown(0),
	/**
	 * 正常
	 */
	@SerializedName("1")
	Normal(1),
	/**
	 * 缺勤
	 */
	@SerializedName("2")
	Absent(2),
	/**
	 * 迟到
	 */
	@SerializedName("3")
	Late(3),
	/**
	 * 休假
	 */
	@SerializedName("4")
	OnVocation(4),
	/**
	 * 未签到
	 */
	@SerializedName("5")
	NotChecked(5);

  public static ChangeQuickRedirect changeQuickRedirect;

  private AttendanceType(int value) {
    this.value = value;
  }

  private final int value;

  public int getValue() {
    return value;
  }

  /**
   * Returns null, not Unknown, for any int outside 0..5, such as findByValue(9), so callers must
   * check for null.
   */
  public static AttendanceType findByValue(int value) { 
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Normal;
      case 2:
        return Absent;
      case 3:
        return Late;
      case 4:
        return OnVocation;
      case 5:
        return NotChecked;
      default:
      return null;
    }
  }
}
