/*
 * Holds one timed sentence: an id, a language, start and stop times, and a list of Content items.
 * The times are longs whose unit is not fixed here, and contents is null when its key is missing.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Sentence implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Sid")
    public long sid;

    @SerializedName("StopTime")
    public long stopTime;

    @SerializedName("Language")
    public String language;

    @SerializedName("Contents")
    public List<Content> contents;

    @SerializedName("StartTime")
    public long startTime;

}
