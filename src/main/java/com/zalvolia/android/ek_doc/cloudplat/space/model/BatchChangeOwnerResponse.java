/*
 * Reply to the batch owner change, with a BaseResp envelope, a status code and message, and a data
 * payload listing the tokens that failed.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class BatchChangeOwnerResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("BaseResp")
    public BaseResp baseResp;
    /**
     * No SerializedName on this or the next two fields, so Gson uses the keys data, msg and
     * status, and status reads as 0 when absent.
     */
    public BatchChangeOwnerResponseData data;
    
    public String msg;
    
    public int status;
    private static Class fieldTypeClassRef = FieldType.class;
}
