/*
 * Status block embedded as base_resp in the clazz response models: an int status code, a status
 * message and a string-to-string extra map under the keys status_code, status_message and extra.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class BaseResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Response status code.
     */
    @SerializedName("status_code")
    public int statusCode;

    /**
     * Response status message.
     */
    @SerializedName("status_message")
    public String statusMessage;

    public Map<String, String> extra;
}
