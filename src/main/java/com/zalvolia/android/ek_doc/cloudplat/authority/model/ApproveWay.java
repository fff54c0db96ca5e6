/*
 * An approval-mode enum with one constant, OnlyOwner. It is written as 1 in JSON through
 * SerializedName and returned as 1 by getValue.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ApproveWay {
  @SerializedName("1") OnlyOwner(1);
  
  private final int value;
  
  ApproveWay(int value) {
    this.value = value;
  }
  
  /**
   * Maps an int back to its constant: 1 gives OnlyOwner, and any other value, such as 2, gives
   * null, so callers must check for null.
   */
  public static ApproveWay findByValue(int value) {
    if (value != 1) {
      return null;
    }
    return OnlyOwner;
  }
  
  public int getValue() {
    return this.value;
  }
}
