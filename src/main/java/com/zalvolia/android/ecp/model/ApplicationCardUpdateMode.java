package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Starts at 1 with no 0 constant, so a default int value of 0 has no match and findByValue returns
 * null.
 */
@RpcKeep
public enum ApplicationCardUpdateMode {
  @SerializedName("1")
  Full(1),
  @SerializedName("2")
  Increment(2);

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private ApplicationCardUpdateMode(int value) {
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
  public static ApplicationCardUpdateMode findByValue(int value) {
    switch (value) {
      case 1:
        return Full;
      case 2:
        return Increment;
      default:
        return null;
    }
  }
}
