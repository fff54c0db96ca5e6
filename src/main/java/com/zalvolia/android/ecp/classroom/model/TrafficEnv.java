/*
 * Serializable model with an Open flag and an Env string, bound to the JSON keys Open and Env by
 * SerializedName.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TrafficEnv implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Stays false when the JSON omits Open.
     */
    @SerializedName("Open")
    public boolean open;

    /**
     * 环境
     */
    @SerializedName("Env")
    public String env;
}
