/*
 * Request to move one object to a new owner, giving the object id, the new owner's id and a Base
 * header.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class ChangeObjectOwnerRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;
    /**
     * 现用户id
     */
    @com.google.gson.annotations.SerializedName("new_owner_id")
    public String newOwnerID;
    
    /**
     * The object id is a string under key object_id, while CleanResourceRequest sends its resource
     * id as a long.
     */
    @com.google.gson.annotations.SerializedName("object_id")
    public String objectID;
    private static Class fieldTypeClassRef = FieldType.class;
}
