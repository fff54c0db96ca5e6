/*
 * Privacy type with code 1 for Private and 2 for Public, which Gson serializes as the quoted digit
 * string.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PrivacyType {
    
  
  @SerializedName("1")  Private(1),
  
  
  @SerializedName("2")  Public(2),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private PrivacyType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Only 1 and 2 map to constants, so findByValue(0) or findByValue(3) returns null.
   */
  public static PrivacyType findByValue(int value) { 
    switch (value) {
    
      case 1:
        return Private;
    
      case 2:
        return Public;
    default:
      return null;
    }
  }
}
