/*
 * Request model for creating a document: most fields are tagged FieldType.BODY, appID is the only
 * one tagged FieldType.HEADER, and docType and base carry no tag.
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
public class CreateDocReq implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
  /**
   * The wire key "doc_model" differs from the field name docContent, so code that builds or reads
   * the JSON must use the key.
   */
  @SerializedName("doc_model")
  @ExcludedField(FieldType.BODY)
  public String docContent;
  /**
   * The key is capitalized "DocType", unlike the snake_case keys around it; a short that is never
   * set stays 0.
   */
  @SerializedName("DocType")
  public short docType;
  @ExcludedField(FieldType.BODY)
  public String title;
  @SerializedName("user_name")
  @ExcludedField(FieldType.BODY)
  public String userName;
  @SerializedName("user_id")
  @ExcludedField(FieldType.BODY)
  public String userID;
  @ExcludedField(FieldType.BODY)
  public String apool;
  @ExcludedField(FieldType.BODY)
  public int department;
  @ExcludedField(FieldType.BODY)
  public int grade;
  @ExcludedField(FieldType.BODY)
  public int subject;
  @SerializedName("teaching_type")
  @ExcludedField(FieldType.BODY)
  public int teachingType;
  /**
   * The key is hyphenated "app-id", matching DocInfo's primary key rather than the "app_id" key
   * that DocMetaData reads.
   */
  @SerializedName("app-id")
  @ExcludedField(FieldType.HEADER)
  public long appID;
  @SerializedName("Base")
  public Base base;
}
