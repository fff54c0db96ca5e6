package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import g.e.i0.n.b;
import g.e.i0.n.d_2;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@d_2
public class DeleteDocToRecycleBinReq implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
  @SerializedName("doc_id")
  public String docID;
  @b(FieldType.BODY)
  public List<FragmentData> data;
  @SerializedName("Base")
  public Base base;

}
