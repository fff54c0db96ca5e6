/*
 * Request payload for updating an auth check config, with each field bound by SerializedName to
 * its wire key and the new config nested as an AuthCheckConfig.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateAuthCheckConfigRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Static, so neither Gson nor Java serialization writes it into the payload.
     */
    private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("Base")
  public Base base;

  /**
   * Field iD travels under the key id; as a primitive long it holds 0 when never assigned.
   */
  @SerializedName("id")
  public long iD;

  @SerializedName("auth_check_config")
  public AuthCheckConfig authCheckConfig;

  @SerializedName("internal_key")
  public String internalKey;

  
}
