/*
 * Request model with content, type, name, description, storage keys and objects, flags and ids.
 * Most fields carry ExcludedField(FieldType.BODY). appID instead carries FieldType.HEADER under
 * the hyphenated key app-id, and base and userID carry no ExcludedField at all. Primitive fields
 * such as resourceType, isInHandout and appID are always present, defaulting to 0 or false, while
 * boxed and reference fields stay null when unset.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
@SuppressWarnings("all")
public class AddResourceRequest implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  @ExcludedField(FieldType.BODY)
  @SerializedName("resource_content")
  public String resourceContent;

  @ExcludedField(FieldType.BODY)
  @SerializedName("resource_type")
  public int resourceType;

  @SerializedName("Base")
  public Base base;

  @ExcludedField(FieldType.BODY)
  @SerializedName("is_in_handout")
  public boolean isInHandout;

  @ExcludedField(FieldType.BODY)
  public Integer source;

  /**
   * The only field here marked with FieldType.HEADER; its key uses a hyphen rather than the
   * snake_case used by the other fields.
   */
  @SerializedName("app-id")
  @ExcludedField(FieldType.HEADER)
  public long appID;

  @ExcludedField(FieldType.BODY)
  @SerializedName("resource_description")
  public String resourceDescription;

  @ExcludedField(FieldType.BODY)
  @SerializedName("scene_id")
  public Integer sceneID;

  @ExcludedField(FieldType.BODY)
  @SerializedName("doc_id")
  public String docID;

  @ExcludedField(FieldType.BODY)
  @SerializedName("resource_name")
  public String resourceName;

  @SerializedName("UserID")
  public String userID;

  @ExcludedField(FieldType.BODY)
  @SerializedName("tos_key_list")
  public List<String> tosKeyList;

  @ExcludedField(FieldType.BODY)
  @SerializedName("tos_obj_list")
  public List<TosResourceObjInfo> tosObjList;

  @ExcludedField(FieldType.BODY)
  @SerializedName("resource_secret")
  public String secret;

  @ExcludedField(FieldType.BODY)
  @SerializedName("origin_id")
  public String originID;

}
