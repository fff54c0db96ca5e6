/*
 * Slimmer document descriptor holding id, title, type, app id and user id; its app id key is
 * "app_id" with an underscore, unlike DocInfo's primary "app-id".
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DocMetaData implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
  @SerializedName("doc_id")
  public String docID;
  @SerializedName("doc_title")
  public String docTitle;
  @SerializedName("doc_type")
  public short docType;
  @SerializedName("app_id")
  public long appID;
  @SerializedName("user_id")
  public String userID;

}
