/*
 * Holds a text-to-speech preview request: a Base header and a text string under key tts_text, with
 * the text marked ExcludedField(FieldType.BODY).
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

@RpcKeep
@RequestModel
public class PreviewTTSAudioReq implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("Base")
    public com.zalvolia.android.ek_doc.cloudplat.space.model.Base base;
    /**
     * The Java field name differs from the JSON key, so Gson finds this field only through the
     * SerializedName tts_text.
     */
    @ExcludedField(FieldType.BODY)
    @SerializedName("tts_text")
    public String tTSText;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
