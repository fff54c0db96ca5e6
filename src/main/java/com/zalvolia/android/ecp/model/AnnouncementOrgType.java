package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum AnnouncementOrgType {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  School(1),
  @SerializedName("2")
  Government(2),
  @SerializedName("3")
  ThirdParty(3),
  /**
   * All is 100, not 4, so values 4 to 99 have no constant and findByValue returns null for them.
   */
  @SerializedName("100")
  All(100);

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private AnnouncementOrgType(int value) {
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
  public static AnnouncementOrgType findByValue(int value) {
    // The cases must list every constant; a constant added without a case maps to null.
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return School;
      case 2:
        return Government;
      case 3:
        return ThirdParty;
      case 100:
        return All;
      default:
        return null;
    }
  }
}
