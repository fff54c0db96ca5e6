/*
 * Reply to a snapshot insert, carrying BaseResp, a message and a status code under capitalised
 * keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class InsertDocSnapshotToTOSResp implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("BaseResp")
  public BaseResp baseResp;

  @SerializedName("Msg")
  public String msg;

  /**
   * If the Status key is missing from the reply, Gson leaves this at 0.
   */
  @SerializedName("Status")
  public int status;

}
