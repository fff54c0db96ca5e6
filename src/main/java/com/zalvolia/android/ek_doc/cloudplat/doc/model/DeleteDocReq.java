package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import g.e.i0.n.b;
import g.e.i0.n.d_2;

import java.io.Serializable;

@RpcKeep
@d_2
public class DeleteDocReq implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
  @SerializedName("doc_id")
  public String docID;
  @SerializedName("app-id")
  @b(FieldType.HEADER)
  public long appID;
  @SerializedName("Base")
  public Base base;

}
