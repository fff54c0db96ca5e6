/*
 * Request model that rewrites the TextAudio record named by audio_id: its display and speech
 * texts, loudness flag, type and resource URLs. Its keys match those in TextAudio, and every
 * instance field except base is tagged ExcludedField(FieldType.BODY).
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class UpdateTextAudioReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("audio_id")
    @ExcludedField(FieldType.BODY)
    public String audioID;

    @SerializedName("display_text")
    @ExcludedField(FieldType.BODY)
    public String displayText;

    @SerializedName("tts_text")
    @ExcludedField(FieldType.BODY)
    public String tTSText;

    /**
     * Boxed here though primitive in TextAudio, so the flag can stay null. audioType below is a
     * primitive int, so it is always written, as 0 if unset.
     */
    @ExcludedField(FieldType.BODY)
    public Boolean loudnorm;

    @SerializedName("audio_type")
    @ExcludedField(FieldType.BODY)
    public int audioType;

    @SerializedName("resource_url")
    @ExcludedField(FieldType.BODY)
    public String resourceUrl;

    @SerializedName("resource_url_raw")
    @ExcludedField(FieldType.BODY)
    public String resourceUrlRaw;


    @SerializedName("Base")
    public Base base;

}
