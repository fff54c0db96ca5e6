/*
 * Top of a playback description: a video URI and model string, thumbnail, poster and tail cover
 * data, and a map of SimpleVideoInfo entries. Data is read downward from here into each
 * SimpleVideoInfo and then into its SimpleMeta.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class SimplePlayInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("VideoURI")
    public String videoURI;
    @SerializedName("VideoModel")
    public String videoModel;
    /**
     * Entries are keyed by strings that this class does not fix, so callers must handle both a
     * missing entry and a null map.
     */
    @SerializedName("VideoInfos")
    public Map<String, SimpleVideoInfo> videoInfos;
    @SerializedName("BigThumbs")
    public List<BigThumb> bigThumbs;
    @SerializedName("PosterURL")
    public String posterURL;
    @SerializedName("TailCover")
    public String tailCover;

    private static Class fieldTypeClassRef = FieldType.class;
}
