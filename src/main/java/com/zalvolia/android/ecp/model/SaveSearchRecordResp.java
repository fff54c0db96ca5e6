/*
 * Reply to a save-search-records request, holding only the common base_resp status block, which
 * stays null if the JSON lacks it.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SaveSearchRecordResp implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("base_resp")
  public BaseResp baseResp;
}
