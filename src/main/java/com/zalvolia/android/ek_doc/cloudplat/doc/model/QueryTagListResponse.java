/*
 * Response envelope whose data key holds a list of TagInfo, alongside BaseResp, a status code and
 * a message.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QueryTagListResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("BaseResp")
  public BaseResp baseResp;

  /**
   * Left null when the JSON has no data key or an explicit null.
   */
  @SerializedName("data")
  public List<TagInfo> data;

  @SerializedName("status")
  public int status;

  @SerializedName("msg")
  public String msg;
}
