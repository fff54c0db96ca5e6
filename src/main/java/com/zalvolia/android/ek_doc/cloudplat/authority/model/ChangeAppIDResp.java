/*
 * A response model carrying BaseResp under the key BaseResp, plus msg and status under their field
 * names; a missing status reads as 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ChangeAppIDResp
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  public String msg;
  public int status;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
