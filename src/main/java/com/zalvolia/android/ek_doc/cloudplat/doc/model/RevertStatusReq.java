package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class has the same fields as RecoverDocReq but no RequestModel.
 */
@RpcKeep
public class RevertStatusReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("doc_id")
  public String docID;

  @SerializedName("Base")
  public Base base;
}
