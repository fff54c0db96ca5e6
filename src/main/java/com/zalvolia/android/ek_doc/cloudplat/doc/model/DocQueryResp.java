/*
 * Reply to a document query, holding a message, an int status, a BaseResp block and a DocQueryData
 * payload under "data".
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DocQueryResp implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   public String msg;
   public int status;
   @SerializedName("BaseResp")
   public BaseResp baseResp;
   /**
    * Gson leaves this null when the reply has no "data" key.
    */
   public DocQueryData data;
}
