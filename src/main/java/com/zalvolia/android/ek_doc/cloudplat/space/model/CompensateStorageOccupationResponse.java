/*
 * Reply to the storage compensation call, holding only the BaseResp envelope, with no status, msg
 * or data.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class CompensateStorageOccupationResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("BaseResp")
    public BaseResp baseResp;
    private static Class fieldTypeClassRef = FieldType.class;
}
