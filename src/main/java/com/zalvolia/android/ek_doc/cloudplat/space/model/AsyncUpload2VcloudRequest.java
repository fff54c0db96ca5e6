/*
 * Gson model for an upload request whose keys are all PascalCase, such as Url and AppID, unlike
 * the snake_case request models in this package. It has no RequestModel or ExcludedField marks.
 * resourceType, resourcePlatform and appID are primitives that default to 0, while uploadType is
 * boxed and stays null.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("all")
public class AsyncUpload2VcloudRequest implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Url")
  public String url;

  @SerializedName("ResourceType")
  public int resourceType;

  @SerializedName("ResourcePlatform")
  public int resourcePlatform;

  @SerializedName("Base")
  public Base base;

  @SerializedName("AppID")
  public long appID;

  @SerializedName("UploadType")
  public Integer uploadType;

  @SerializedName("UserID")
  public String userID;

  @SerializedName("CallbackURL")
  public String callbackURL;

  @SerializedName("CallbackArg")
  public String callbackArg;

}
