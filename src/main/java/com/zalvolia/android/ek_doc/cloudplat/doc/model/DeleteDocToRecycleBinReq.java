/*
 * Request model naming a document by "doc_id" and carrying a list of FragmentData entries tagged
 * FieldType.BODY, plus the untagged Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class DeleteDocToRecycleBinReq implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
  @SerializedName("doc_id")
  public String docID;
  /**
   * Nothing here defaults the list to empty, so a list that is never set stays null.
   */
  @ExcludedField(FieldType.BODY)
  public List<FragmentData> data;
  @SerializedName("Base")
  public Base base;

}
