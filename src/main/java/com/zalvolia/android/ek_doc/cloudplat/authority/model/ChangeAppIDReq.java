/*
 * A request model giving one long app_id to a list of object IDs under object_ids. Unlike the list
 * in ApplyCloudplatAuthReq, app_id here is a single value that defaults to 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ChangeAppIDReq
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  @SerializedName("app_id")
  public long appID;
  @SerializedName("Base")
  public Base base;
  @SerializedName("object_ids")
  public List<String> objectIds;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
