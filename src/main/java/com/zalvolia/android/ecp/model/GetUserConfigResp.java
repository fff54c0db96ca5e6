/*
 * Response to the user-config call: Gson fills baseResp from base_resp and userConfig from
 * user_config, and a key missing from the JSON leaves its field null.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetUserConfigResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "base_resp"
    )
    public com.zalvolia.android.ecp.model.BaseResp baseResp;
    @com.google.gson.annotations.SerializedName(
            value = "user_config"
    )
    public com.zalvolia.android.ecp.model.UserConfig userConfig;
}
