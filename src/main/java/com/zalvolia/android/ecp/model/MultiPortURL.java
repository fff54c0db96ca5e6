/*
 * Bundles one link per client platform (Android, iOS and PC) plus a general url, each a string
 * under its own JSON key.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MultiPortURL implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Any of the four may be null when the payload omits its key.
     */
    @SerializedName("android_url")
    public String androidURL;
    @SerializedName("ios_url")
    public String iOSURL;
    @SerializedName("pc_url")
    public String pCURL;
    @SerializedName("url")
    public String uRL;
}
