/*
 * Response to role creation with only baseResp under "base_resp"; no id of the created role is
 * carried, so callers learn only the outcome.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreatePersonRoleResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * base_resp
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
