/*
 * Holds one document entry as read from JSON by Gson, with identity, title, owner, updater,
 * version and timestamps; each SerializedName gives the exact wire key for its field.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DocQueryDetail implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   @SerializedName("created_at")
   public long createdAt;
   /**
    * Typed as a plain String here, whereas DocTemplate and GetDocData carry an Attribute object
    * under the same "attribute" key.
    */
   public String attribute;
   @SerializedName("doc_id")
   public String docID;
   @SerializedName("doc_title")
   public String docTitle;
   @SerializedName("user_id")
   public String userID;
   @SerializedName("user_name")
   public String userName;
   public int version;
   /**
    * The key is "app-id" with a hyphen, unlike the "app_id" key in GetAppIDData.
    */
   @SerializedName("app-id")
   public long appID;
   @SerializedName("updated_at")
   public long updatedAt;
   @SerializedName("updater_id")
   public String updaterID;
   @SerializedName("updater_name")
   public String updaterName;
   @SerializedName("preview_title")
   public String previewTitle;
}
