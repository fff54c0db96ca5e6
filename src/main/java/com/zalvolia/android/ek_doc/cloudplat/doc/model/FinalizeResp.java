/*
 * Reply with only the common message, int status and BaseResp block; a missing status key leaves
 * the int at 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class FinalizeResp implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   public String msg;
   public int status;
   @SerializedName("BaseResp")
   public BaseResp baseResp;
}
