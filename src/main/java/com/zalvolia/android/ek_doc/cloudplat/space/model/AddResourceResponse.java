/*
 * Response holding BaseResp, an int status, a msg and an AddResourceData under data that holds the
 * resource id; data stays null if the key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("all")
public class AddResourceResponse implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("BaseResp")
  public BaseResp baseResp;

  public int status;

  public String msg;

  public AddResourceData data;

}
