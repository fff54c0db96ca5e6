/*
 * Common reply block with a status code, a status message and a string map of extras, all under
 * capitalised keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class BaseResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Extra")
    public Map<String, String> extra;

    /**
     * This is a primitive int, so a reply without StatusCode reads 0, and an absent code cannot be
     * told apart from code 0.
     */
    @SerializedName("StatusCode")
    public int statusCode;

    @SerializedName("StatusMessage")
    public String statusMessage;

    public BaseResp() {
    }
}
