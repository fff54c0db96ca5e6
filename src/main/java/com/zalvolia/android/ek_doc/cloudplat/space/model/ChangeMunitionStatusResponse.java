/*
 * Reply to the munition status change, holding only BaseResp, msg and status, with no data
 * payload; the lowercase keys come from the field names.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class ChangeMunitionStatusResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("BaseResp")
    public BaseResp baseResp;
    
    public String msg;
    
    /**
     * 返回状态
     */
    public int status;
    private static Class fieldTypeClassRef = FieldType.class;
}
