/*
 * Response body with the BaseResp block, msg and status, plus a DeleteObjectResponseData under the
 * key data.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeleteObjectResponse implements Serializable {
    /**
     * Fixed at 0 like the other classes here; changing it makes Java deserialization of instances
     * written earlier fail.
     */
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public DeleteObjectResponseData data;
    public String msg;
    public int status;
}
