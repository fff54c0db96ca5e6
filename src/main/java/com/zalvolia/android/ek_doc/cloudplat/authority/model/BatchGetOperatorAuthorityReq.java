/*
 * A request model pairing one user ID string with a list of object ID strings, sent as user_id and
 * object_id_list, next to the Base header.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BatchGetOperatorAuthorityReq
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  @SerializedName("Base")
  public Base base;
  @SerializedName("object_id_list")
  public List<String> objectIdList;
  @SerializedName("user_id")
  public String userId;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
