/*
 * Asks for document content at a given version, sending a Base block, a doc_id and an int version.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetDocContentFromSnapshotReq implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   @SerializedName("Base")
   public Base base;
   @SerializedName("doc_id")
   public String docID;
   /**
    * A primitive int, so an unset version is sent as 0.
    */
   public int version;
}
