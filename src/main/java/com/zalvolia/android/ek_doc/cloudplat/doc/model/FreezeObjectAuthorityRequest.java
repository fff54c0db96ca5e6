/*
 * Carries a Base block and one field sent under the key "object".
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class FreezeObjectAuthorityRequest implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   @SerializedName("Base")
   public Base base;
   /**
    * Has no SerializedName, so its key comes from the field name.
    */
   public Object object;
}
