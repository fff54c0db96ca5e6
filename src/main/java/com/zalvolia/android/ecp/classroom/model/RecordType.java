/*
 * Recording switch with RecordOff as 1 and RecordOn as 2; neither uses 0, so an unset int field
 * decodes to no constant.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RecordType {
    
  
  @SerializedName("1")  RecordOff(1),
  
  
  @SerializedName("2")  RecordOn(2),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private RecordType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns null for 0 and for every code other than 1 or 2.
   */
  public static RecordType findByValue(int value) { 
    switch (value) {
    
      case 1:
        return RecordOff;
    
      case 2:
        return RecordOn;
    default:
      return null;
    }
  }
}
