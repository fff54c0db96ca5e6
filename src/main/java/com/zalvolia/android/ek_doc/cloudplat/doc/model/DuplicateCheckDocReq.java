/*
 * Sends a list of document IDs under "doc_ids" together with a Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class DuplicateCheckDocReq implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   @SerializedName("Base")
   public Base base;
   /**
    * Marked ExcludedField(FieldType.BODY), like the query fields of DocQueryReq, while base
    * carries no such mark.
    */
   @SerializedName("doc_ids")
   @ExcludedField(FieldType.BODY)
   public List<String> docIDs;
}
