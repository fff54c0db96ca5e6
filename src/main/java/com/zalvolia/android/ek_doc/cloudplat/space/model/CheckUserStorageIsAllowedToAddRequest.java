/*
 * Request asking whether a user in an organization may add a given amount of storage, sent with
 * capitalized keys and a Base header.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class CheckUserStorageIsAllowedToAddRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;
    
    /**
     * org id
     */
    @com.google.gson.annotations.SerializedName("OrgID")
    public String orgID;
    
    /**
     * Primitive long under SizeToAdd, so it is always sent, as 0 when never set.
     */
    @com.google.gson.annotations.SerializedName("SizeToAdd")
    public long sizeToAdd;
    
    /**
     * user id
     */
    @com.google.gson.annotations.SerializedName("UserID")
    public String userID;
    private static Class fieldTypeClassRef = FieldType.class;
}
