/*
 * Two-state playback status coded 1 and 2, with Gson writing the quoted digit and getValue and
 * findByValue handling the int form.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PlaybackStatus {
    
  
  @SerializedName("1")  Unfinished(1),
  
  
  @SerializedName("2")  Finished(2),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private PlaybackStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * No constant uses 0, so findByValue(0), like any code other than 1 or 2, returns null.
   */
  public static PlaybackStatus findByValue(int value) { 
    switch (value) {
    
      case 1:
        return Unfinished;
    
      case 2:
        return Finished;
    default:
      return null;
    }
  }
}
