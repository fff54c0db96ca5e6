package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ResourceStatus {
  /**
   * Codes jump from 2 to 253. Anything in between, such as 100, has no constant, so both
   * findByValue and Gson give null.
   */
  @SerializedName("0") Normal(0),
  @SerializedName("1") Created(1),
  @SerializedName("2") Error(2),
  @SerializedName("253") ToBeCleaned(253),
  @SerializedName("254") Cleaned(254),
  @SerializedName("255") Deleted(255);

  private final int value;

  private ResourceStatus(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value.
   * @return null if the value is not found.
   */
  public static ResourceStatus findByValue(int value) {
    // Add a case for each new constant, keeping it equal to that constant's @SerializedName
    // string.
    switch (value) {
    case 0:
      return Normal;
    case 1:
      return Created;
    case 2:
      return Error;
    case 253:
      return ToBeCleaned;
    case 254:
      return Cleaned;
    case 255:
      return Deleted;
    default:
      return null;
    }
  }
}
