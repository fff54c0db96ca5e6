package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Only codes 0–3 exist. Any other int gives null from findByValue, and an unknown string gives
 * null from Gson. Unknown(0) is a real constant, distinct from that null.
 */
@RpcKeep
public enum SpaceType {
  @SerializedName("0") Unknown(0),
  @SerializedName("1") Munition(1),
  @SerializedName("2") Munition330(2),
  @SerializedName("3") MunitionEAI(3);

  private final int value;

  private SpaceType(int value) {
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
  public static SpaceType findByValue(int value) {
    switch (value) {
    case 0:
      return Unknown;
    case 1:
      return Munition;
    case 2:
      return Munition330;
    case 3:
      return MunitionEAI;
    default:
      return null;
    }
  }
}
