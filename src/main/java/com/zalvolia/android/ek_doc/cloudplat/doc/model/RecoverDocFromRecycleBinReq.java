/*
 * Request model of a string list, a document id and a Base object, where only the list carries
 * ExcludedField with FieldType.BODY.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class RecoverDocFromRecycleBinReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * No SerializedName, so Gson's default naming uses key data.
   */
  @ExcludedField(FieldType.BODY)
  public List<String> data;
  @SerializedName("doc_id")
  public String docID;

  @SerializedName("Base")
  public Base base;
}
