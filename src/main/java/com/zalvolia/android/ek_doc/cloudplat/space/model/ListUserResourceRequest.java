/*
 * Request model for listing a user's resources. appID is tagged ExcludedField(FieldType.HEADER);
 * resourceType, pageSize and page are tagged ExcludedField(FieldType.QUERY).
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class ListUserResourceRequest implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  @SerializedName("Base")
  public Base base;

  /**
   * The key is "app-id" with a hyphen, unlike the snake_case keys used elsewhere here.
   */
  @SerializedName("app-id") @ExcludedField(FieldType.HEADER)
  public long appID;

  /**
   * The values here are primitive, so an unset resourceType, pageSize or page is sent as 0, never
   * omitted.
   */
  @SerializedName("resource_type") @ExcludedField(FieldType.QUERY)
  public int resourceType;

  @com.google.gson.annotations.SerializedName("page_size") @ExcludedField(FieldType.QUERY)
  public long pageSize;

  @ExcludedField(FieldType.QUERY)
  public long page;
}
