/*
 * Report status codes, 1 for Unfinished and 2 for Finished, which Gson writes as quoted digits
 * while getValue returns the int.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ReportStatus {
    
  
  @SerializedName("1")  Unfinished(1),
  
  
  @SerializedName("2")  Finished(2),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private ReportStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Any code other than 1 or 2, including 0, returns null.
   */
  public static ReportStatus findByValue(int value) { 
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
