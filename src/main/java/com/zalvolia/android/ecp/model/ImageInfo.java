/*
 * Describes an image by suffix, pixel width and height, a URI and a URL, read from capitalized
 * JSON keys rather than snake_case ones.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ImageInfo implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Suffix")
    public String suffix;

    /**
     * Width and height are primitive ints, so an absent key leaves them 0.
     */
    @SerializedName("Width")
    public int width;

    @SerializedName("Height")
    public int height;

    @SerializedName("URI")
    public String uRI;

    @SerializedName("URL")
    public String uRL;

}
