/*
 * Request model for deleting a document: docID goes under "doc_id" with no tag, appID goes under
 * "app-id" tagged FieldType.HEADER, and Base sits under "Base".
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class DeleteDocReq implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
  @SerializedName("doc_id")
  public String docID;
  @SerializedName("app-id")
  @ExcludedField(FieldType.HEADER)
  public long appID;
  @SerializedName("Base")
  public Base base;

}
