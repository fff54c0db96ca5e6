/*
 * Response body for object creation: the BaseResp block, msg and status, with the returned tokens
 * and origin id nested in a CreateObjectRespData under the key data.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateObjectResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public CreateObjectRespData data;
    public String msg;
    public int status;
}
