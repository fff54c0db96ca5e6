/*
 * Payload of the munition status reply: status_info maps each token to an integer status. The map
 * is null if status_info is absent, and a token with no entry gives null from get.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class GetMunitionStatusData implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;


    /**
     * key:需要请求状态的token
     * value：状态
     */
    @SerializedName("status_info")
    public Map<String, Integer> statusInfo;

    private static final long serialVersionUID = 0L;

}
