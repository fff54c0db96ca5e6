/*
 * Technical data for one video rendition, reached through SimpleVideoInfo.meta: width and height,
 * byte size, bitrate, format, codec, definition and logo strings, and a duration.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SimpleMeta implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * The JSON keys are capitalised, such as "Bitrate", while the Java fields are not; Gson
     * matches keys case-sensitively, so the annotations must keep this spelling.
     */
    @SerializedName("Bitrate")
    public long bitrate;
    @SerializedName("Format")
    public String format;
    @SerializedName("Height")
    public int height;
    @SerializedName("Size")
    public long size;
    @SerializedName("Width")
    public int width;
    @SerializedName("CodecType")
    public String codecType;
    @SerializedName("Definition")
    public String definition;
    @SerializedName("LogoType")
    public String logoType;
    /**
     * duration is the only floating-point field here; the other numbers are ints or longs.
     */
    @SerializedName("Duration")
    public double duration;

    private static Class fieldTypeClassRef = FieldType.class;
}
