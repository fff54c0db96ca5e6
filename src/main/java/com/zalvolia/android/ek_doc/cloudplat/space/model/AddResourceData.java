/*
 * Wraps the id found under the resource_id key; both AddResourceResponse and
 * AsyncUpload2VcloudResponse use it. As a primitive long, the id reads as 0 when absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("all")
public class AddResourceData implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("resource_id")
  public long resourceID;

}
