/*
 * Request to copy an object into a destination team under a parent token, with a new title, an
 * object type and version, and the ids that tie the copy to its source object.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class CloneObjectRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    /**
     * appID, objectVersion and direction are boxed, so they stay null until set, and Gson omits
     * null fields by default, while objectType is a primitive int and is always sent, as 0 if
     * unset.
     */
    @ExcludedField(value = FieldType.BODY)
    @com.google.gson.annotations.SerializedName("app_id")
    public Long appID;
    
    /**
     * The key is app-token with a hyphen, not app_token; like base, direction and userID, this
     * field carries no ExcludedField tag.
     */
    @com.google.gson.annotations.SerializedName("app-token")
    public String appToken;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;
    
    @ExcludedField(value = FieldType.BODY)
    @com.google.gson.annotations.SerializedName("dest_team_id")
    public String destTeamID;
    
    public Integer direction;
    
    @ExcludedField(value = FieldType.BODY)
    @com.google.gson.annotations.SerializedName("obj_type")
    public int objectType;
    
    @ExcludedField(value = FieldType.BODY)
    @com.google.gson.annotations.SerializedName("object_version")
    public Integer objectVersion;
    
    @ExcludedField(value = FieldType.BODY)
    @com.google.gson.annotations.SerializedName("origin_id")
    public String originID;
    
    /**
     * The JSON key is obj_token, the same key the clone reply uses for spaceObjectID.
     */
    @ExcludedField(value = FieldType.BODY)
    @com.google.gson.annotations.SerializedName("obj_token")
    public String originSpaceObjectID;
    
    @ExcludedField(value = FieldType.BODY)
    @com.google.gson.annotations.SerializedName("parent_token")
    public String parentToken;
    
    /**
     * ExcludedField without SerializedName, so the JSON key is title.
     */
    @ExcludedField(value = FieldType.BODY)
    public String title;
    
    @com.google.gson.annotations.SerializedName("user_id")
    public String userID;
    private static Class fieldTypeClassRef = FieldType.class;
}
