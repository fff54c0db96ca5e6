/*
 * A request model with PascalCase Gson keys that names an object, its old owner and that owner's
 * role, and the new owner, plus Base.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class ChangeOwnerReq
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  @SerializedName("Base")
  public Base base;
  /**
   * This Extra map sits beside Base and is separate from the Extra map inside Base.
   */
  @SerializedName("Extra")
  public Map<String, String> extra;
  @SerializedName("NewOwnerId")
  public String newOwnerId;
  @SerializedName("ObjectId")
  public String objectId;
  @SerializedName("OldOwnerId")
  public String oldOwnerId;
  @SerializedName("OldOwnerRole")
  public String oldOwnerRole;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
