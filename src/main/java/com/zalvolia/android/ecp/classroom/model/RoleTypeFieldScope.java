/*
 * Scope codes 1 for Teaching and 2 for NonTeaching, serialized by Gson as quoted digits and
 * converted with getValue and findByValue.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RoleTypeFieldScope {
    
  
  @SerializedName("1")  Teaching(1),
  
  
  @SerializedName("2")  NonTeaching(2),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private RoleTypeFieldScope(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * findByValue(2) gives NonTeaching, while 0 or any code above 2 gives null.
   */
  public static RoleTypeFieldScope findByValue(int value) { 
    switch (value) {
    
      case 1:
        return Teaching;
    
      case 2:
        return NonTeaching;
    default:
      return null;
    }
  }
}
