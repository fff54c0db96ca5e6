/*
 * Request body, tagged RequestModel, carrying display text, tTSText, a resource URL in plain and
 * raw fields, and an audio type. Every field except base carries ExcludedField(FieldType.BODY).
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class CreateTextAudioReq implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("app_id")
    @ExcludedField(FieldType.BODY)
    public long appID;
    @SerializedName("audio_type")
    @ExcludedField(FieldType.BODY)
    public int audioType;
    @SerializedName("Base")
    public Base base;
    @SerializedName("display_text")
    @ExcludedField(FieldType.BODY)
    public String displayText;
    /**
     * A boxed Boolean with no SerializedName, so its key is loudnorm and it may be null when
     * unset.
     */
    @ExcludedField(FieldType.BODY)
    public Boolean loudnorm;
    @SerializedName("resource_url")
    @ExcludedField(FieldType.BODY)
    public String resourceUrl;
    @SerializedName("resource_url_raw")
    @ExcludedField(FieldType.BODY)
    public String resourceUrlRaw;
    /**
     * The Java name tTSText differs from the key tts_text that it is serialized under.
     */
    @SerializedName("tts_text")
    @ExcludedField(FieldType.BODY)
    public String tTSText;
}
