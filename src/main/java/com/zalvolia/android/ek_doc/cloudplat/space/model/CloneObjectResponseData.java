/*
 * Holds the ids of the copy: a node token read from key token, a space object id from obj_token
 * and the origin id, plus an app info block and a nullable direction.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

/**
 * 复制文件返回的data
 */
@RpcKeep
public class CloneObjectResponseData implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("app_info")
    public AppInfo appInfo;
    
    public Integer direction;
    
    /**
     * Java name nodeToken, but the JSON key is token; keep it apart from obj_token, which fills
     * spaceObjectID.
     */
    @com.google.gson.annotations.SerializedName("token")
    public String nodeToken;
    
    /**
     * origin业务的object id
     */
    @com.google.gson.annotations.SerializedName("origin_id")
    public String originID;
    
    /**
     * space object id
     */
    @com.google.gson.annotations.SerializedName("obj_token")
    public String spaceObjectID;
    private static Class fieldTypeClassRef = FieldType.class;
}
