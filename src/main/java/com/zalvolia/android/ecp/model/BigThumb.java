/*
 * Holds image metadata for a thumbnail: an image URI and URL, lengths and sizes along x and y, an
 * image count, a file extension, and a duration and interval kept as doubles.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BigThumb implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("img_y_len")
    public long imgYLen;

    @SerializedName("img_uri")
    public String imgUri;

    @SerializedName("img_x_len")
    public long imgXLen;

    @SerializedName("img_x_size")
    public long imgXSize;

    @SerializedName("img_num")
    public long imgNum;

    /**
     * fext, duration and interval carry no SerializedName, so Gson uses these field names as keys.
     */
    public String fext;
    public double duration;

    @SerializedName("img_y_size")
    public long imgYSize;

    public double interval;

    @SerializedName("img_url")
    public String imgUrl;
}
