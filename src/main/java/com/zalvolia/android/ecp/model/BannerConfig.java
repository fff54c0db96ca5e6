/*
 * Pairs an interval in seconds with a list of BannerInfo entries.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BannerConfig implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Whole seconds as an int; 0 is also what Gson leaves here when interval_second is absent.
     */
    @SerializedName("interval_second")
    public int intervalSecond;

    @SerializedName("banner_info_list")
    public List<BannerInfo> bannerInfoList;
}
