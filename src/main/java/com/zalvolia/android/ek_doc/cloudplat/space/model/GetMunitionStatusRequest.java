package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetMunitionStatusRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;


    /**
     * 需要请求状态的token
     */
    @SerializedName("token_list")
    public List<String> tokenList;


    /**
     * Unlike the other munition requests, this one has no RequestModel and no ExcludedField
     * tags.
     */
    @SerializedName("Base")
    public Base base;

    private static final long serialVersionUID = 0L;
}
