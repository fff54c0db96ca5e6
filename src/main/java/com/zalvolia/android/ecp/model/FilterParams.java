/*
 * Media filter parameters whose PascalCase JSON keys are each set through SerializedName, so
 * renaming a Java field does not change the wire format.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class FilterParams implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("CodecType")
    public int codecType;
    @SerializedName("EncodeUserTag")
    public String encodeUserTag;
    @SerializedName("FormatType")
    public int formatType;
    @SerializedName("NeedDefinition")
    public int needDefinition;
    @SerializedName("StreamType")
    public String streamType;
    /**
     * The JSON key VLadder maps to the field vLadder, which starts with a lower-case v. The
     * SerializedName must stay as it is for the key to match.
     */
    @SerializedName("VLadder")
    public String vLadder;
    @SerializedName("VQuality")
    public int vQuality;
    @SerializedName("Watermark")
    public String watermark;
}
