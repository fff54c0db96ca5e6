/*
 * Describes one document template as decoded by Gson: its ID, the document ID it belongs to, a
 * name, two timestamps, an Attribute object, a title and an app ID.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DocTemplate implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   @SerializedName("template_id")
   public String templateID;
   @SerializedName("doc_id")
   public String docID;
   public String name;
   /**
    * Stored as int, as is updateTimestamp, so Gson fails on a JSON number above 2147483647 instead
    * of narrowing it.
    */
   @SerializedName("create_timestamp")
   public int createTimestamp;
   @SerializedName("update_timestamp")
   public int updateTimestamp;
   public Attribute attribute;
   @SerializedName("doc_title")
   public String docTitle;
   @SerializedName("app-id")
   public long appID;
}
