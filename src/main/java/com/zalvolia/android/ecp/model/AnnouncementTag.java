package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Numbered 0 to 2, one lower than the same-named PostMe and ThisOrg in AnnouncementQueryType.
 */
@RpcKeep
public enum AnnouncementTag {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  PostMe(1),
  @SerializedName("2")
  ThisOrg(2);

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private AnnouncementTag(int value) {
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
  public static AnnouncementTag findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return PostMe;
      case 2:
        return ThisOrg;
      default:
        // Unknown values return null rather than Unknown.
        return null;
    }
  }
}
