/*
 * Reply to the batch authority setting, with BaseResp and capitalised Msg and Status keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MisSetAuthorityConfigResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("BaseResp")
  public BaseResp baseResp;

  @SerializedName("Msg")
  public String msg;

  /**
   * A missing Status key leaves 0, which cannot be told apart from a status of 0 that was actually
   * sent.
   */
  @SerializedName("Status")
  public int status;

}
