/*
 * A request model carrying the Base header and a list of object ID strings under the key
 * object_ids; the list may hold several IDs per call.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BatchGetUserListReq
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  @SerializedName("Base")
  public Base base;
  @SerializedName("object_ids")
  public List<String> objectIds;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
