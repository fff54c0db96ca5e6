/*
 * Request to change the status of munition records, carrying a Base header, the new status, a
 * single token and a token list for batch updates.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ChangeMunitionStatusRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;
    
    /**
     * No SerializedName, so the key is status; as a primitive it is sent as 0 when never set.
     */
    public int status;
    
    /**
     * 弹药的token
     */
    public String token;
    
    /**
     * 需要批量更新的弹药列表
     */
    @com.google.gson.annotations.SerializedName("token_list")
    public List<String> tokenList;
    private static Class fieldTypeClassRef = FieldType.class;
}
