/*
 * Reply carrying a token string and a BaseResp.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetTokenResp implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * This field has no SerializedName, so Gson takes its key from the field name under its naming
     * policy, unlike the capitalized BaseResp key.
     */
    public String token;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
