/*
 * Document record read from JSON: an attribute block, doc id, title and type, the owner's user
 * name and id, app id, created and updated times, and a version.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DocInfo implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
  public Attribute attribute;
  /**
   * updatedAt and createdAt are longs read from "updated_at" and "created_at"; a missing key
   * leaves 0, since the class has an implicit no-arg constructor.
   */
  @SerializedName("updated_at")
  public long updatedAt;
  @SerializedName("doc_type")
  public short docType;
  /**
   * Key here is "app-id" with a hyphen; "app_id", as DocMetaData reads, is also accepted.
   */
  @SerializedName(value = "app-id", alternate = {"app_id"})
  public long appID;
  @SerializedName("doc_id")
  public String docID;
  @SerializedName("user_name")
  public String userName;
  @SerializedName("user_id")
  public String userID;
  @SerializedName("doc_title")
  public String docTitle;
  @SerializedName("created_at")
  public long createdAt;
  public int version;

}
