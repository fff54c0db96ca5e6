/*
 * Request body that changes a resource's info, sending Base together with one Resource.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ModifyResourceInfoReq implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  @SerializedName("Base")
  public Base base;

  /**
   * A single Resource object, serialized under the key "resource_info_list".
   */
  @SerializedName("resource_info_list")
  public Resource resourceInfo;
}
