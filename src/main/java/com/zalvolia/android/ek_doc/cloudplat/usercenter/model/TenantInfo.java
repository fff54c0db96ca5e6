/*
 * Describes a tenant by id, description, name and external key. The description and name fields
 * have no @SerializedName, so their field names are their keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TenantInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("tenant_id")
  public String tenantID;
  public String description;
  public String name;
  /**
   * 租户外部key
   */
  @SerializedName("external_key")
  public String externalKey;
}
