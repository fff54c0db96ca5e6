/*
 * Request to set one new status on a list of resources, naming the app, the user and a Base
 * header, with every key capitalized, such as ResourceIDList.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BatchUpdateResourceStatusRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    /**
     * Primitive long, so Gson always writes it, as 0 when never set, whereas null object fields
     * are left out by default.
     */
    @com.google.gson.annotations.SerializedName("AppID")
    public long appID;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;
    
    /**
     * resource ids
     */
    @com.google.gson.annotations.SerializedName("ResourceIDList")
    public List<Long> resourceIDList;
    
    /**
     * resource new status
     */
    @com.google.gson.annotations.SerializedName("ResourceStatus")
    public int resourceStatus;
    
    /**
     * user id
     */
    @com.google.gson.annotations.SerializedName("UserID")
    public String userID;
    private static Class fieldTypeClassRef = FieldType.class;
}
