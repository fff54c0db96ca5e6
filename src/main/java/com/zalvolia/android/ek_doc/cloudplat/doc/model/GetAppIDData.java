/*
 * Payload of GetAppIDResp, holding an app ID and a document type, both as long.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetAppIDData implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   /**
    * The key is "app_id" with an underscore, while DocQueryDetail, DocTemplate and GetDocData use
    * "app-id".
    */
   @SerializedName("app_id")
   public long appID;
   @SerializedName("doc_type")
   public long docType;
}
