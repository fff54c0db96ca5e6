/*
 * Gson-mapped edit result that carries only the BaseResp from the key base_resp; unlike
 * AnnouncementCreateResp, it returns no AnnouncementID.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AnnouncementUpdateResp implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("base_resp")
  public BaseResp baseResp;
}
