/*
 * Lists two policy kinds, ABAC and Collaborator, as the codes 1 and 2.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PolicyType {
  @SerializedName("1")
  ABAC(1),
  @SerializedName("2")
  Collaborator(2);
  private final int value;
  PolicyType(int value) { this.value = value; }
  public int getValue() { return this.value; }
  /**
   * Returns null for any code other than 1 or 2.
   */
  public static PolicyType findByValue(int value) {
    switch (value) {
      case 1:
        return ABAC;
      case 2:
        return Collaborator;
      default:
        return null;
    }
  }
}
