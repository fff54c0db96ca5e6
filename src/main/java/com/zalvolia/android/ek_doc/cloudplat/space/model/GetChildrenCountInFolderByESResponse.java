/*
 * Response envelope for the ES folder-count call, with GetChildrenCountInFolderByESData under data
 * beside status, msg and BaseResp, whose keys are their Java names.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetChildrenCountInFolderByESResponse implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  public GetChildrenCountInFolderByESData data;

  public int status;

  public String msg;


  @SerializedName("BaseResp")
  public BaseResp baseResp;


  private static final long serialVersionUID = 0L;
}
