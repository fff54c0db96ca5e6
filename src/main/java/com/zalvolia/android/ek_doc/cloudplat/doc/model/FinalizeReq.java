/*
 * Names a document by doc_id plus a member ID and sends them with a Base block.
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
public class FinalizeReq implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   @SerializedName("Base")
   public Base base;
   /**
    * Not marked ExcludedField, whereas memberID below is marked ExcludedField(FieldType.BODY).
    */
   @SerializedName("doc_id")
   public String docID;
   @SerializedName("member_id")
   @ExcludedField(FieldType.BODY)
   public String memberID;
}
