/*
 * Response to the playback authority request, carrying only the BaseResp block under the Gson name
 * BaseResp.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PlayBackAuthorityResp implements Serializable {
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
