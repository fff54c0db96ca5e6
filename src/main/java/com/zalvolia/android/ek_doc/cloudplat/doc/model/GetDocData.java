/*
 * Full document record as decoded by Gson: content, Attribute, version, finalized flag, owner,
 * title, document type, typesetting status and timestamps.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetDocData implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   public String content;
   public Attribute attribute;
   public int version;
   /**
    * A primitive boolean, so a reply without "finalized" reads as false.
    */
   public boolean finalized;
   @SerializedName("user_id")
   public String userID;
   @SerializedName("user_name")
   public String userName;
   @SerializedName("updated_at")
   public long updatedAt;
   /**
    * A short, as is typeSettingStatus, so Gson rejects numbers outside -32768..32767 for these
    * keys.
    */
   @SerializedName("doc_type")
   public short docType;
   @SerializedName("doc_title")
   public String docTitle;
   @SerializedName("type_setting_status")
   public short typeSettingStatus;
   @SerializedName("created_at")
   public long createdAt;
   @SerializedName("app-id")
   public long appID;
}
