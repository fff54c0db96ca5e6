/*
 * Room role codes 0 for Unknown, 1 for Lecturer and 2 for Participant; Gson writes each as its
 * quoted digit while getValue gives the int.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RoomRole {
    
  
  @SerializedName("0")  Unknown(0),
  
  
  @SerializedName("1")  Lecturer(1),
  
  
  @SerializedName("2")  Participant(2),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private RoomRole(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns null for codes outside 0 to 2, so an unmapped code is not folded into Unknown.
   */
  public static RoomRole findByValue(int value) { 
    switch (value) {
    
      case 0:
        return Unknown;
    
      case 1:
        return Lecturer;
    
      case 2:
        return Participant;
    default:
      return null;
    }
  }
}
