/*
 * Reply holding a message, an int status, a BaseResp block and a task ID string.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DuplicateCheckDocResp implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldType.class;
   public String msg;
   public int status;
   /**
    * Read from "task_id"; this is the only field beyond the common msg, status and BaseResp.
    */
   @SerializedName("task_id")
   public String taskID;
   @SerializedName("BaseResp")
   public BaseResp baseResp;
}
