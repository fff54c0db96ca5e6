package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum AnnouncementVisibleType {
  /**
   * Unknown is 0, the default of an unset int, so an unset field maps to Unknown rather than null.
   */
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Yes(1),
  @SerializedName("2")
  No(2);

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private AnnouncementVisibleType(int value) {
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
  public static AnnouncementVisibleType findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Yes;
      case 2:
        return No;
      default:
        // Anything but 0, 1 or 2 returns null.
        return null;
    }
  }
}
