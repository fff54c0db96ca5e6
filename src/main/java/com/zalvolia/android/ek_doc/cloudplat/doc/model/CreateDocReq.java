package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import g.e.i0.n.b;
import g.e.i0.n.d_2;

import java.io.Serializable;

@RpcKeep
@d_2
public class CreateDocReq implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
  /**
   * The JSON key is "doc_model", not "docContent"; keep the annotation when renaming.
   */
  @SerializedName("doc_model")
  @b(FieldType.BODY)
  public String docContent;
  @SerializedName("DocType")
  public short docType;
  @b(FieldType.BODY)
  public String title;
  @SerializedName("user_name")
  @b(FieldType.BODY)
  public String userName;
  @SerializedName("user_id")
  @b(FieldType.BODY)
  public String userID;
  @b(FieldType.BODY)
  public String apool;
  @b(FieldType.BODY)
  public int department;
  @b(FieldType.BODY)
  public int grade;
  @b(FieldType.BODY)
  public int subject;
  @SerializedName("teaching_type")
  @b(FieldType.BODY)
  public int teachingType;
  /**
   * Key uses a hyphen, "app-id", and is tagged FieldType.HEADER rather than BODY.
   */
  @SerializedName("app-id")
  @b(FieldType.HEADER)
  public long appID;
  @SerializedName("Base")
  public Base base;
}
