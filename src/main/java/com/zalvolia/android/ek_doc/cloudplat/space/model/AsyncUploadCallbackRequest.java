/*
 * Request holding Base, an int status, a msg and a resource id. It also holds a callback_arg
 * string whose key matches callbackArg in AsyncUpload2VcloudWithUserIDRequest.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("all")
public class AsyncUploadCallbackRequest implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Base")
  public Base base;

  public int status;

  public String msg;

  @SerializedName("resource_id")
  public long resourceID;

  @SerializedName("callback_arg")
  public String callbackArg;

}
