/*
 * Request body carrying a list of URLs under url_list and an expiry; it has no RequestModel or
 * ExcludedField markers, unlike ConvertFileRequest.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ConvertToSignURLRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    /**
     * Has no SerializedName, so under Gson's default naming the key is the field name
     * expireSecond; being boxed, it may be null.
     */
    public Long expireSecond;
    @SerializedName("url_list")
    public List<String> urlList;
}
