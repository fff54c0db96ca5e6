/*
 * Carries one timed text entry with an id, start and stop times and a language tag, filled by Gson
 * from the key in each SerializedName.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Content implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Cid")
    public long cid;

    /**
     * Nothing here checks that startTime is at most stopTime, and both stay 0 when their keys are
     * absent.
     */
    @SerializedName("StartTime")
    public long startTime;

    @SerializedName("StopTime")
    public long stopTime;

    @SerializedName("Language")
    public String language;

    @SerializedName("Content")
    public String content;

    public Content() {


    }
}
