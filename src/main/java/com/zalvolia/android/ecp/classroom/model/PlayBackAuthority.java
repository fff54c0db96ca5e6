/*
 * Converts playback authority codes 0 to 3: Gson writes each constant as its quoted digit, and
 * getValue and findByValue convert to and from the int kept in request fields.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PlayBackAuthority {
    
  
  @SerializedName("0")  Unknown(0),
  
  
  @SerializedName("1")  All(1),
  
  
  @SerializedName("2")  Self(2),
  
  
  @SerializedName("3")  apply(3),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private PlayBackAuthority(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns null for any code outside 0 to 3, for example 4, so callers must null-check the
   * result.
   */
  public static PlayBackAuthority findByValue(int value) { 
    switch (value) {
    
      case 0:
        return Unknown;
    
      case 1:
        return All;
    
      case 2:
        return Self;
    
      case 3:
        return apply;
    default:
      return null;
    }
  }
}
