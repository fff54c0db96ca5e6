/*
 * Holds one URL string read from resource_url; it is null when the reply lacks that key.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public class PreviewTTSAudioRespData implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("resource_url")
    public java.lang.String resourceUrl;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
