package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * There is no 0 constant, so findByValue on an unset int returns null.
 */
@RpcKeep
public enum ApplicationCardActionMode {
  @SerializedName("1")
  Add(1),
  @SerializedName("2")
  Remove(2);

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private ApplicationCardActionMode(int value) {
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
  public static ApplicationCardActionMode findByValue(int value) {
    switch (value) {
      case 1:
        return Add;
      case 2:
        return Remove;
      default:
        // Only 1 and 2 are recognised; every other value, including 0, returns null.
        return null;
    }
  }
}
