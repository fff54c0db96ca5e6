/*
 * Request model with the same upload fields as AsyncUpload2VcloudRequest, but with snake_case keys
 * and a primitive long user id instead of a string. Every field except base carries
 * ExcludedField(FieldType.QUERY), not the BODY mark used by the other request models here.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
@SuppressWarnings("all")
public class AsyncUpload2VcloudWithUserIDRequest implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  @ExcludedField(FieldType.QUERY)
  public String url;

  @ExcludedField(FieldType.QUERY)
  @SerializedName("resource_type")
  public int resourceType;

  @ExcludedField(FieldType.QUERY)
  @SerializedName("resource_platform")
  public int resourcePlatform;

  @SerializedName("Base")
  public Base base;

  @SerializedName("app_id")
  @ExcludedField(FieldType.QUERY)
  public long appID;

  @ExcludedField(FieldType.QUERY)
  @SerializedName("callback_url")
  public String callbackURL;

  @ExcludedField(FieldType.QUERY)
  @SerializedName("callback_arg")
  public String callbackArg;

  /**
   * A primitive long, so an unset user id is written as 0 rather than omitted.
   */
  @SerializedName("user_id")
  @ExcludedField(FieldType.QUERY)
  public long userID;

}
