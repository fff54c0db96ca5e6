package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ResourcePlatform {
  @SerializedName("0") Personal(0),
  @SerializedName("1") Item(1),
  @SerializedName("2") Slice(2),
  @SerializedName("3") Paper(3),
  @SerializedName("4") Nobook(4),
  @SerializedName("5") Image(5),
  @SerializedName("6") EPTransfer(6);

  private final int value;

  private ResourcePlatform(int value) {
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
  public static ResourcePlatform findByValue(int value) {
    // Matches the constants one to one. A new constant needs a case here too, or looking up its
    // value returns null.
    switch (value) {
    case 0:
      return Personal;
    case 1:
      return Item;
    case 2:
      return Slice;
    case 3:
      return Paper;
    case 4:
      return Nobook;
    case 5:
      return Image;
    case 6:
      return EPTransfer;
    default:
      return null;
    }
  }
}
