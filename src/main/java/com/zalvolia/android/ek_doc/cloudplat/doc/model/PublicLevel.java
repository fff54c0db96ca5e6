/*
 * Lists public levels, with code 3 as the only defined value.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PublicLevel {
  @SerializedName("3")
  EveryOneRead(3);
  private final int value;
  PublicLevel(int value) { this.value = value; }
  public int getValue() { return this.value; }
  /**
   * Codes 1 and 2, and every other code apart from 3, return null; only 3 maps to EveryOneRead.
   */
  public static PublicLevel findByValue(int value) {
    switch (value) {
      case 3:
        return EveryOneRead;
      default:
        return null;
    }
  }
}
