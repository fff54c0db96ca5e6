/*
 * Reply listing document ID strings under "data", with a message, a status and a BaseResp block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetDocIDByUserIDResp implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   /**
    * The keys "Msg" and "Status" are capitalized, so a reply with lowercase msg or status leaves
    * these fields at null and 0.
    */
   @SerializedName("Msg")
   public String msg;
   @SerializedName("Status")
   public int status;
   @SerializedName("BaseResp")
   public BaseResp baseResp;
   public List<String> data;
}
