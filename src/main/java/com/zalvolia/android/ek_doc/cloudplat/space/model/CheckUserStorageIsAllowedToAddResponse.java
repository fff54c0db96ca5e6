/*
 * Reply to the storage check: a yes-or-no flag plus the available, used and total storage figures,
 * inside a BaseResp envelope and without msg or status fields.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class CheckUserStorageIsAllowedToAddResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    
    /**
     * All three storage figures are primitive longs, so any missing from the reply read as 0, and
     * a missing IsAllowedToAdd reads as false.
     */
    @com.google.gson.annotations.SerializedName("AvailableSpace")
    public long availableSpace;
    
    @com.google.gson.annotations.SerializedName("BaseResp")
    public BaseResp baseResp;
    
    /**
     * 判断空间是否足够
     */
    @com.google.gson.annotations.SerializedName("IsAllowedToAdd")
    public boolean isAllowedToAdd;
    @com.google.gson.annotations.SerializedName("TotalStorage")
    public long totalStorage;
    @com.google.gson.annotations.SerializedName("UsedSpace")
    public long usedSpace;
    private static Class fieldTypeClassRef = FieldType.class;
}
