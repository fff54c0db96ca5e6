/*
 * Request to clean up one resource, named by its numeric id together with the app id, the user id
 * and a Base header, all under capitalized keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class CleanResourceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    /**
     * appID and resourceID are primitive longs, so both are always serialized, as 0 when never
     * assigned.
     */
    @com.google.gson.annotations.SerializedName("AppID")
    public long appID;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;
    
    /**
     * resource id
     */
    @com.google.gson.annotations.SerializedName("ResourceID")
    public long resourceID;
    
    /**
     * user id
     */
    @com.google.gson.annotations.SerializedName("UserID")
    public String userID;
    private static Class fieldTypeClassRef = FieldType.class;
}
