/*
 * Holds one text-audio record as read from JSON: display text, speech text, resource URLs, creator
 * and updater details, and numeric status and type codes. Gson maps each field through its
 * SerializedName key.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TextAudio implements Serializable {
    /**
     * Java serialization checks this value, so changing it makes forms serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("audio_id")
    public String audioID;

    @SerializedName("display_text")
    public String displayText;

    @SerializedName("tts_text")
    public String tTSText;

    @SerializedName("resource_url")
    public String resourceUrl;

    @SerializedName("resource_url_raw")
    public String resourceUrlRaw;

    /**
     * app_id, created_at and updated_at are primitive longs, so each reads as 0 when its key is
     * absent.
     */
    @SerializedName("app_id")
    public long appID;

    @SerializedName("creator_id")
    public String creatorID;

    @SerializedName("created_at")
    public long createdAt;

    @SerializedName("creator_name")
    public String creatorName;

    @SerializedName("updater_id")
    public String updaterID;

    @SerializedName("updated_at")
    public long updatedAt;

    @SerializedName("updater_name")
    public String updaterName;

    /**
     * With no SerializedName, the JSON key is the field name loudnorm, and a missing key reads as
     * false.
     */
    public boolean loudnorm;

    public int status;

    @SerializedName("audio_type")
    public int audioType;


}
