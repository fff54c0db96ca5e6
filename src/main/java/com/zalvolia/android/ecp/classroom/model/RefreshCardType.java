/*
 * Card type codes, with 0 for Unknown and 1 for ShareInvite, which Gson writes as the quoted digit
 * while getValue returns the int.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RefreshCardType {
    
  
  @SerializedName("0")  Unknown(0),
  
  
  @SerializedName("1")  ShareInvite(1),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private RefreshCardType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Only 0 and 1 map to constants, so findByValue(2) returns null.
   */
  public static RefreshCardType findByValue(int value) { 
    switch (value) {
    
      case 0:
        return Unknown;
    
      case 1:
        return ShareInvite;
    default:
      return null;
    }
  }
}
