/*
 * Carries a Base block and a document ID.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ExtractDocReq implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   @SerializedName("Base")
   public Base base;
   /**
    * The key is "DocID" in upper camel case, not the "doc_id" used by most requests here.
    */
   @SerializedName("DocID")
   public String docID;
}
