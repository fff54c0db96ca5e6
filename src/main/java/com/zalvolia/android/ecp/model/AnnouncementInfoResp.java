/*
 * Gson-mapped lookup result that pairs one Announcement with the BaseResp.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AnnouncementInfoResp implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  public Announcement announcement;

  @SerializedName("base_resp")
  public BaseResp baseResp;
}
