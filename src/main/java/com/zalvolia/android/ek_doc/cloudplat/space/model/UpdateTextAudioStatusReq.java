/*
 * Request model that sets the status code of the TextAudio record named by audio_id. Both fields
 * are tagged ExcludedField(FieldType.BODY), and status is a primitive int, so 0 is written when it
 * is not set.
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
public class UpdateTextAudioStatusReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("audio_id")
    @ExcludedField(FieldType.BODY)
    public String audioID;

    @ExcludedField(FieldType.BODY)
    public int status;


    @SerializedName("Base")
    public Base base;

}
