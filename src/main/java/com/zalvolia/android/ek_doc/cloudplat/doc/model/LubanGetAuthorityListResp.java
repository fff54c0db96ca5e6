/*
 * Reply that wraps LubanGetAuthorityListData together with status, message and BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class LubanGetAuthorityListResp implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("BaseResp")
  public BaseResp baseResp;

  /**
   * Null when the reply has no data key, so check it before reading authorityList.
   */
  public LubanGetAuthorityListData data;

  public String msg;

  public int status;

}
