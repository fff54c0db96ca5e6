/*
 * Holds one content fragment: its ID, its text and its created and updated times.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class FragmentData implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   /**
    * A boxed Long, as is updatedAt, so a missing or null time stays null, and unboxing it into a
    * long throws NullPointerException.
    */
   @SerializedName("created_at")
   public Long createdAt;
   public String content;
   @SerializedName("fragment_id")
   public String fragmentID;
   @SerializedName("updated_at")
   public Long updatedAt;
}
