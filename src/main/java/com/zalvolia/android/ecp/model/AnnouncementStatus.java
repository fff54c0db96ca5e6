package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Announcement.status is an int; findByValue turns it into a constant and returns null for
 * anything but 0, 1 or 2.
 */
@RpcKeep
public enum AnnouncementStatus {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Published(1),
  /**
   * A new constant needs a matching SerializedName, constructor value and switch case.
   */
  @SerializedName("2")
  Deleted(2);

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private AnnouncementStatus(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value. @return null if the value is not found.
   */
  public static AnnouncementStatus findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Published;
      case 2:
        return Deleted;
      default:
        return null;
    }
  }
}
