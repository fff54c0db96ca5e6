/*
 * Minimal user record from search: a string id, a name and an avatar URL.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SearchSimpleUser implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Keyed as id in JSON and held as a String rather than a number.
   */
  @SerializedName("id")
  public String iD;

  public String name;

  @SerializedName("avatar_url")
  public String avatarURL;
}
