/*
 * Request to transfer one resource from an old owner to a new owner within an organization,
 * sending every id as a string under a snake_case key, plus a Base header.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

/**
 * 变更资源用户Request
 */
@RpcKeep
public class ChangeResourceOwnerRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;
    /**
     * 现用户id
     */
    @com.google.gson.annotations.SerializedName("new_owner_id")
    public String newOwnerID;
    
    /**
     * 原用户id
     */
    @com.google.gson.annotations.SerializedName("old_owner_id")
    public String oldOwnerID;
    
    /**
     * Organization id under org_id; resource_id below is also a string here, while
     * CleanResourceRequest sends its ResourceID as a long.
     */
    @com.google.gson.annotations.SerializedName("org_id")
    public String orgID;
    
    @com.google.gson.annotations.SerializedName("resource_id")
    public String resourceID;
    private static Class fieldTypeClassRef = FieldType.class;
}
