/*
 * Sends content for a doc_id together with a doc_model string and a Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GenerateImportVersionReq implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   @SerializedName("Base")
   public Base base;
   /**
    * Has no SerializedName and is sent under its own field name.
    */
   public String content;
   @SerializedName("doc_id")
   public String docID;
   @SerializedName("doc_model")
   public String docModel;
}
