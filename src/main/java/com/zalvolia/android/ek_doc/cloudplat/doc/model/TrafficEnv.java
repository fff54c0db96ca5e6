/*
 * Holds an open flag and an environment string under the capitalized JSON keys "Open" and "Env".
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TrafficEnv implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * A primitive boolean, so it is false when the key is absent.
     */
    @SerializedName("Open")
    public boolean open;
    @SerializedName("Env")
    public String env;
}
