package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * PostMe and ThisOrg are 2 and 3 here but 1 and 2 in AnnouncementTag, so the two numberings cannot
 * be swapped.
 */
@RpcKeep
public enum AnnouncementQueryType {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Visible(1),
  @SerializedName("2")
  PostMe(2),
  @SerializedName("3")
  ThisOrg(3);

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private AnnouncementQueryType(int value) {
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
  public static AnnouncementQueryType findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Visible;
      case 2:
        return PostMe;
      case 3:
        return ThisOrg;
      default:
        // Values outside 0 to 3 return null.
        return null;
    }
  }
}
