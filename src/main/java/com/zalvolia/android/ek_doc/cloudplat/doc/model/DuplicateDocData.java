/*
 * Summary row for one document: its ID, title, an occurrence count and an update time, all read by
 * Gson.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DuplicateDocData implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   @SerializedName("doc_id")
   public String docID;
   /**
    * A primitive long, so a reply without "count" leaves it at 0 rather than null.
    */
   public long count;
   @SerializedName("doc_title")
   public String docTitle;
   @SerializedName("updated_at")
   public long updatedAt;
}
