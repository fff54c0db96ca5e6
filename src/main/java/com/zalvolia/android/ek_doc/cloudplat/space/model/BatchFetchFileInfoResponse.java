/*
 * Reply to the batch file-info fetch: BaseResp envelope, status and msg, and data holding the
 * per-file and per-user maps of BatchFileInfoData.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class BatchFetchFileInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("BaseResp")
    public BaseResp baseResp;
    public BatchFileInfoData data;
    
    public String msg;
    
    /**
     * Primitive, so a reply without status reads as 0.
     */
    public int status;
    private static Class fieldTypeClassRef = FieldType.class;
}
