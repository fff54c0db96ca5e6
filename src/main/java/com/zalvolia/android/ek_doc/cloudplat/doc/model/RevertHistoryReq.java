/*
 * Request model with content, a document id, an int version, local content and a Base object; all
 * but docID and base carry ExcludedField tags of FieldType.BODY.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class RevertHistoryReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @ExcludedField(FieldType.BODY)
  public String content;
  @SerializedName("doc_id")
  public String docID;
  /**
   * Primitive int, so Gson writes 0 for an unset version.
   */
  @ExcludedField(FieldType.BODY)
  public int version;
  @ExcludedField(FieldType.BODY)
  @SerializedName("local_content")
  public String localContent;

  @SerializedName("Base")
  public Base base;
}
