/*
 * Payload of a text audio export reply with one field, resourceUrl, which Gson reads from the key
 * resource_url; it stays null when that key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ExportTextAudioRespData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @SerializedName("resource_url")
    public String resourceUrl;

    public ExportTextAudioRespData() {
    }

}
