/*
 * Gson-mapped creation result holding the new announcement's ID and the BaseResp.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AnnouncementCreateResp implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Stays 0 when the key is absent, so a 0 here cannot be told apart from a missing ID.
   */
  @SerializedName("AnnouncementID")
  public long announcementID;

  @SerializedName("base_resp")
  public BaseResp baseResp;
}
