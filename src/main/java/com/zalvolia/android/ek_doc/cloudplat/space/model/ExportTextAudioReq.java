/*
 * Request model for exporting text audio. Every field except base carries an ExcludedField marker
 * for FieldType.BODY: app and audio ids, display text, creation and update time lists, creator and
 * updater ids and names, audio type and status.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class ExportTextAudioReq implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @SerializedName("app_id")
    @ExcludedField(FieldType.BODY)
    public long appID;

    @SerializedName("audio_id")
    @ExcludedField(FieldType.BODY)
    public String audioID;

    @SerializedName("display_text")
    @ExcludedField(FieldType.BODY)
    public String displayText;

    /**
     * createdAt and updatedAt are lists of longs rather than single times, so each can hold any
     * number of values, and each is null until assigned.
     */
    @SerializedName("created_at")
    @ExcludedField(FieldType.BODY)
    public List<Long> createdAt;

    @SerializedName("updated_at")
    @ExcludedField(FieldType.BODY)
    public List<Long> updatedAt;

    @SerializedName("creator_id")
    @ExcludedField(FieldType.BODY)
    public String creatorID;

    @SerializedName("updater_id")
    @ExcludedField(FieldType.BODY)
    public String updaterID;

    @SerializedName("creator_name")
    @ExcludedField(FieldType.BODY)
    public String creatorName;

    @SerializedName("updater_name")
    @ExcludedField(FieldType.BODY)
    public String updaterName;

    /**
     * audioType and status are boxed Integers, so null means unset, unlike the primitive long
     * appID, which defaults to 0.
     */
    @SerializedName("audio_type")
    @ExcludedField(FieldType.BODY)
    public Integer audioType;

    @ExcludedField(FieldType.BODY)
    public Integer status;

    @SerializedName("Base")
    public Base base;

    public ExportTextAudioReq() {
    }

}
