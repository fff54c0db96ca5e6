/*
 * Response to a transfer-and-leave call. Like the other responses here, it carries only baseResp,
 * which Gson reads from base_resp.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TeacherTransferAndLeaveClassResp implements Serializable {
  private static final long serialVersionUID = 0L;
 private static Class fieldTypeClassRef = FieldType.class;
 @SerializedName("base_resp")
  public BaseResp baseResp;

}
