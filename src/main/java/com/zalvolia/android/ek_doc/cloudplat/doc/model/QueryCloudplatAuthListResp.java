/*
 * Response envelope pairing BaseResp, a status code and a message with a
 * QueryCloudplatAuthListRespData payload.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class QueryCloudplatAuthListResp implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("BaseResp")
  public BaseResp baseResp;

  /**
   * Untagged, so Gson's default naming reads key status; if the key is absent, the field stays 0.
   */
  public int status;

  public String msg;

  public QueryCloudplatAuthListRespData data;
}
