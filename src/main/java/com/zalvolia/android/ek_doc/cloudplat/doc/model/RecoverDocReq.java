package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

/**
 * Unlike RevertStatusReq, this class has RequestModel, and both of its fields are untagged.
 */
@RequestModel
@RpcKeep
public class RecoverDocReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("doc_id")
  public String docID;

  @SerializedName("Base")
  public Base base;
}
