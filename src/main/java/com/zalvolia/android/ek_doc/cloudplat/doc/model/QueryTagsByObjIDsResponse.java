/*
 * Response envelope returning ObjTagGroup entries in a list under key data, with BaseResp, a
 * status code and a message.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QueryTagsByObjIDsResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("BaseResp")
  public BaseResp baseResp;

  /**
   * Null when the data key is absent; an empty JSON array gives an empty list.
   */
  @SerializedName("data")
  public List<ObjTagGroup> data;

  @SerializedName("status")
  public int status;

  @SerializedName("msg")
  public String msg;
}
