/*
 * Common status block carried inside responses: an int status code, a message text and a
 * string-to-string map for extra data.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class BaseResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("status_code")
    public int statusCode;

    @SerializedName("status_message")
    public String statusMessage;
    /**
     * No SerializedName, so the key is extra; a JSON object with string values fills it, and a
     * missing key leaves it null.
     */
    public Map<String,String> extra;
}
