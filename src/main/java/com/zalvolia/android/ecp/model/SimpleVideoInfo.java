/*
 * One playable rendition: a main and a backup URL in two forms each, an expiry value, and the
 * SimpleMeta describing the stream.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SimpleVideoInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("Meta")
    public SimpleMeta meta;
    @SerializedName("BackupURL")
    public String backupURL;
    @SerializedName("MainURL")
    public String mainURL;
    @SerializedName("BackupHTTPURL")
    public String backupHTTPURL;
    @SerializedName("MainHTTPURL")
    public String mainHTTPURL;
    /**
     * The field name uRLExpire differs from the key "URLExpire", so only the annotation links the
     * two; the unit of the value is not set here.
     */
    @SerializedName("URLExpire")
    public long uRLExpire;

    private static Class fieldTypeClassRef = FieldType.class;
}
