/*
 * Reply holding a message, a status, a BaseResp block and a GetAppIDData payload under "data".
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetAppIDResp implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   public String msg;
   public int status;
   @SerializedName("BaseResp")
   public BaseResp baseResp;
   /**
    * Left null when the reply has no "data" key, so read appID only after a null check.
    */
   public GetAppIDData data;
}
