/*
 * Request model of a document id, a version and a Base object, where only version carries an
 * ExcludedField tag of FieldType.BODY.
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
public class RevokeTypeSettingProjectReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("doc_id")
  public String docID;

  /**
   * Boxed Integer, so null means unset, and Gson's default settings omit it.
   */
  @ExcludedField(FieldType.BODY)
  public Integer version;

  @SerializedName("Base")
  public Base base;
}
