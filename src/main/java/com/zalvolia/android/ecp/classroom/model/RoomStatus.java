/*
 * Room status codes 1 to 6, from NotStart through Cancel; Gson writes each constant as its quoted
 * digit, and getValue and findByValue convert to and from the plain int.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RoomStatus {
    
  
  @SerializedName("1")  NotStart(1),
  
  
  @SerializedName("2")  AtOnce(2),
  
  
  @SerializedName("3")  Online(3),
  
  
  @SerializedName("4")  Finished(4),
  
  
  @SerializedName("5")  NotAttend(5),
  
  
  @SerializedName("6")  Cancel(6),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private RoomStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Codes run from 1 to 6 with no constant for 0, so findByValue(0) or findByValue(7) returns
   * null, while findByValue(4) returns Finished.
   */
  public static RoomStatus findByValue(int value) { 
    switch (value) {
    
      case 1:
        return NotStart;
    
      case 2:
        return AtOnce;
    
      case 3:
        return Online;
    
      case 4:
        return Finished;
    
      case 5:
        return NotAttend;
    
      case 6:
        return Cancel;
    default:
      return null;
    }
  }
}
