/*
 * Response envelope whose data field holds a SearchDocData result beside BaseResp, a status code
 * and a message.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SearchDocResp implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("BaseResp")
  public BaseResp baseResp;

  @SerializedName("status")
  public int status;

  @SerializedName("msg")
  public String msg;

  /**
   * No SerializedName, so Gson's default naming reads key data; the field is null when the key is
   * absent.
   */
  public SearchDocData data;
}
