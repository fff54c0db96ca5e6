/*
 * Gson-mapped request naming one announcement by its AnnouncementID; unlike the create, info, list
 * and update requests, it has no header-tagged fields.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AnnouncementDeleteReq implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * A missing key leaves this at 0 rather than making deserialization fail.
   */
  @SerializedName("AnnouncementID")
  public long announcementID;
}
