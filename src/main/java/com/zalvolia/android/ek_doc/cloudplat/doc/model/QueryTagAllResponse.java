/*
 * Response envelope whose payload is a list of TagGroup under key data, next to BaseResp, a status
 * code and a message.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QueryTagAllResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("BaseResp")
  public BaseResp baseResp;

  /**
   * Stays null when the JSON has no data key or holds null there.
   */
  @SerializedName("data")
  public List<TagGroup> data;

  @SerializedName("status")
  public int status;

  @SerializedName("msg")
  public String msg;
}
