/*
 * Holds one search hit: the display strings title, content, ext and bottom, an int search type,
 * icon and source URLs, a double score, create and update times as longs, and a string id.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MatchItem implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    public String content;

    public String title;

    public String ext;

    public String bottom;

    @SerializedName("search_type")
    public int searchType;

    @SerializedName("icon_url")
    public String iconURL;

    @SerializedName("source_url")
    public String sourceURL;

    public double score;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("update_time")
    public long updateTime;

    /**
     * Read from the lowercase key "id".
     */
    @SerializedName("id")
    public String iD;

}
