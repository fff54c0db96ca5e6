/*
 * Outcome of a user-config update. Only the BaseResp read from the base_resp key is returned, and
 * it is null if that key is absent.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateUserConfigResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "base_resp")
    public BaseResp baseResp;

}
