/*
 * One banner entry: a link URL, a picture URL and a long sub-banner id, each under a snake_case
 * JSON key.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BannerInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("link_url")
    public String linkURL;

    @SerializedName("picture_url")
    public String pictureURL;

    @SerializedName("sub_banner_id")
    public long subBannerID;
}
