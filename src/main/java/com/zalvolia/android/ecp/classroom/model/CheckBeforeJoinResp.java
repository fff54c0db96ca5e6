/*
 * Result of the pre-join check: the shared BaseResp block plus an int Status, which this class
 * binds to no enum.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CheckBeforeJoinResp implements Serializable {
   private static final long serialVersionUID=0L;
   private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Base Response
   */
  @SerializedName(value = "BaseResp")
  public BaseResp baseResp;

  /**
   * status
   */
  @SerializedName(value = "Status")
  public int status;
}
