/*
 * Request model for converting a document model, pairing the Base header with two string fields,
 * apool and docModel.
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
public class ModelConvertReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Marked ExcludedField for BODY like docModel; with no SerializedName, its key is the field name
   * apool exactly as written.
   */
  @ExcludedField(FieldType.BODY)
  public String apool;

  @SerializedName("Base")
  public Base base;

  @ExcludedField(FieldType.BODY)
  @SerializedName("doc_model")
  public String docModel;

}
