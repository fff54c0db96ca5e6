/*
 * A paragraph with an id, start and stop times, its speakers and its sentences.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Paragraph implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Gson leaves either list null, not empty, when its key is missing from the JSON, so both need
     * a null check before use.
     */
    @SerializedName("Speakers")
    public List<Speaker> speakers;

    @SerializedName("Pid")
    public long pid;

    @SerializedName("StartTime")
    public long startTime;

    @SerializedName("StopTime")
    public long stopTime;

    @SerializedName("Sentences")
    public List<Sentence> sentences;
}
