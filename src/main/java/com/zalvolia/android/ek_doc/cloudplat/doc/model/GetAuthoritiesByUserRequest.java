/*
 * Sends object IDs under "object_id_list" with an Operator and a Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAuthoritiesByUserRequest implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   @SerializedName("Base")
   public Base base;
   @SerializedName("object_id_list")
   public List<String> objectIdList;
   /**
    * Has no SerializedName, so its key is the field name.
    */
   public Operator operator;
}
