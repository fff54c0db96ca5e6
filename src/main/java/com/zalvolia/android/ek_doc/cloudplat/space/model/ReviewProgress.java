package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Codes are -1, 0, 1, 21 and 22. Codes 2 through 20 have no constant, so findByValue returns null
 * for them.
 */
@RpcKeep
public enum ReviewProgress {
  /**
   * The string must keep its minus sign to match -1 when Gson reads it.
   */
  @SerializedName("-1") Failed(-1),
  @SerializedName("0") UnReviewed(0),
  @SerializedName("1") Reviewing(1),
  @SerializedName("21") ReviewedPass(21),
  @SerializedName("22") ReviewedNoPass(22);

  private final int value;

  private ReviewProgress(int value) {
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
  public static ReviewProgress findByValue(int value) {
    switch (value) {
    case -1:
      return Failed;
    case 0:
      return UnReviewed;
    case 1:
      return Reviewing;
    case 21:
      return ReviewedPass;
    case 22:
      return ReviewedNoPass;
    default:
      return null;
    }
  }
}
