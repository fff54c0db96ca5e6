/*
 * Recording permission codes 0 to 3, from Unknown through NeedApply, serialized by Gson as quoted
 * digits and converted to ints with getValue.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RecordAuthority {
    
  
  @SerializedName("0")  Unknown(0),
  
  
  @SerializedName("1")  HaveRecordPermission(1),
  
  
  @SerializedName("2")  NotRecordPermission(2),
  
  
  @SerializedName("3")  NeedApply(3),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private RecordAuthority(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Inverse of getValue over 0 to 3: findByValue(1) gives HaveRecordPermission, and any other code
   * such as 5 gives null rather than Unknown, so Unknown comes only from an explicit 0.
   */
  public static RecordAuthority findByValue(int value) { 
    switch (value) {
    
      case 0:
        return Unknown;
    
      case 1:
        return HaveRecordPermission;
    
      case 2:
        return NotRecordPermission;
    
      case 3:
        return NeedApply;
    default:
      return null;
    }
  }
}
