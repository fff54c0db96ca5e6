/*
 * Request to compensate storage occupation for a list of user and organization pairs over a window
 * bounded by StartTime and EndTime, with a Base header.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CompensateStorageOccupationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;
    
    /**
     * 补偿的起止时间
     */
    @com.google.gson.annotations.SerializedName("EndTime")
    public Long endTime;
    /**
     * Both bounds are boxed Long, so an unset bound stays null and is left out of the JSON instead
     * of being sent as 0.
     */
    @com.google.gson.annotations.SerializedName("StartTime")
    public Long startTime;
    
    /**
     * 需要补偿的用户列表
     */
    @com.google.gson.annotations.SerializedName("Users")
    public List<UserIDOrgID> users;
    private static Class fieldTypeClassRef = FieldType.class;
}
