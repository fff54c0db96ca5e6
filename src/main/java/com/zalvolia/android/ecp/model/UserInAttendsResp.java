/*
 * Reply holding the BaseResp status and the in_attends boolean. When in_attends is absent from the
 * JSON, inAttends keeps its default false, so a missing key reads the same as false.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UserInAttendsResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "base_resp")
    public BaseResp baseResp;

    @SerializedName(value = "in_attends")
    public boolean inAttends;

}
