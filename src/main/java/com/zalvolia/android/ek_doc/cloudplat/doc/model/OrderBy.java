/*
 * Lists two sort keys, update time and creation time, as the codes 1 and 2, which Gson and
 * findByValue both use.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum OrderBy {
  @SerializedName("1")
  UpdatedAt(1),
  @SerializedName("2")
  CreatedAt(2);
  private final int value;
  OrderBy(int value) { this.value = value; }
  public int getValue() { return this.value; }
  /**
   * Returns null for any other code, for example 0 or 3.
   */
  public static OrderBy findByValue(int value) {
    switch (value) {
      case 1:
        return UpdatedAt;
      case 2:
        return CreatedAt;
      default:
        return null;
    }
  }
}
