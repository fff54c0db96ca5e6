/*
 * Response body that reuses CreateObjectRespData for its data field, so it returns the same token,
 * obj_token and origin_id keys as CreateObjectResponse.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateAndArchiveObjectResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public CreateObjectRespData data;
    public String msg;
    public int status;
}
