/*
 * Response body with the BaseResp block, msg and status, where data is a plain list of strings
 * instead of a nested data class.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ConvertToSignURLResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public List<String> data;
    public String msg;
    public int status;
}
