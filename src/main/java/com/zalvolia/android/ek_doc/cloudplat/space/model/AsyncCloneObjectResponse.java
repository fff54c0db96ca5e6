/*
 * Response for an asynchronous clone, with BaseResp, status and msg at the top and the task
 * details in an AsyncCloneObjectTaskData under data.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("all")
public class AsyncCloneObjectResponse implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("BaseResp")
  public BaseResp baseResp;

  public int status;

  public String msg;

  public AsyncCloneObjectTaskData data;

}
