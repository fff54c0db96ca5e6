/*
 * Pairs an environment name with an on/off flag under the capitalised keys Env and Open; open is
 * primitive, so a missing key reads as false.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TrafficEnv implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Env")
    public String env;

    @SerializedName("Open")
    public boolean open;


}
