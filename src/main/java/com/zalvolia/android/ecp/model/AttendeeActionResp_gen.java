/*
 * Has the same single base_resp field as AttendeeActionResp, so the same JSON fills either type,
 * though the two share no supertype.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AttendeeActionResp_gen implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("base_resp")
    public BaseResp baseResp;
}
