/*
 * Reply with a message, an int status and a BaseResp block, which Gson fills from the JSON keys
 * msg, status and BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class FreezeObjectAuthorityResponse implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   public String msg;
   public int status;
   @SerializedName("BaseResp")
   public BaseResp baseResp;
}
