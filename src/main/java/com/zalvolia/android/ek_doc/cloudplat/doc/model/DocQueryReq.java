/*
 * Carries a Base block plus session ID, last label and query text for a document query, all
 * converted by Gson. The three string fields are marked ExcludedField(FieldType.BODY) and base is
 * not.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class DocQueryReq implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   @SerializedName("Base")
   public Base base;
   @SerializedName("session_id")
   @ExcludedField(FieldType.BODY)
   public String sessionID;
   @SerializedName("last_label")
   @ExcludedField(FieldType.BODY)
   public String lastLabel;
   /**
    * Has no SerializedName, so its key follows the field name under Gson's default naming.
    */
   @ExcludedField(FieldType.BODY)
   public String query;
}
