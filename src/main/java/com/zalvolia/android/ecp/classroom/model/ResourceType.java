/*
 * Resource type with a single code, 1 for PDFType, serialized by Gson as the string 1.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ResourceType {
    
  
  @SerializedName("1")  PDFType(1),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;

  private ResourceType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Only 1 maps to a constant, so findByValue with any other int, 0 included, returns null.
   */
  public static ResourceType findByValue(int value) { 
    switch (value) {
    
      case 1:
        return PDFType;
    default:
      return null;
    }
  }
}
