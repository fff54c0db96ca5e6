/*
 * Request body for migrating one object. It gives the source id, the owner uid, the app id, the
 * object type, the title and extra, and the source creation and modification details.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MigrateObjectRequest implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  @SerializedName("origin_id")
  public String originID;

  @SerializedName("own_uid")
  public String ownUID;

  /**
   * The ids and times here are primitives, so unset values are sent as 0 rather than left out.
   */
  @SerializedName("app_id")
  public long appID;

  /**
   * The Java name is objectType, but the JSON key is "obj_type".
   */
  @SerializedName("obj_type")
  public int objectType;

  public String title;

  @SerializedName("origin_create_time")
  public long originCreateTime;

  /**
   * The key is "origin_modified_uid", while the matching time below uses "origin_modify_time".
   */
  @SerializedName("origin_modified_uid")
  public String originModifyUID;

  @SerializedName("origin_modify_time")
  public long originModifyTime;

  public String extra;

  @SerializedName("Base")
  public Base base;

}
