/*
 * Carries a Base block and a document ID, both converted by Gson.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

/**
 * Has RequestModel but, unlike DocQueryReq, no field marked ExcludedField(FieldType.BODY).
 */
@RequestModel
@RpcKeep
public class GetAppIDReq implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   @SerializedName("Base")
   public Base base;
   /**
    * Sent under "doc_id", the same key that GetDocContentReq and GetDocMetaDataReq use.
    */
   @SerializedName("doc_id")
   public String docID;
}
