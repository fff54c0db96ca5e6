package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum AnnouncementPostType {
  /**
   * The SerializedName string must equal the constructor value, since Gson writes the string and
   * findByValue reads the int.
   */
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Me(1),
  @SerializedName("2")
  Other(2);

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private AnnouncementPostType(int value) {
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
  public static AnnouncementPostType findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Me;
      case 2:
        return Other;
      default:
        // Callers must null-check, because any value outside 0 to 2 lands here.
        return null;
    }
  }
}
