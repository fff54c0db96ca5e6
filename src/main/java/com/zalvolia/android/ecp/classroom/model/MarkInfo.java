/*
 * One mark made by a user: who made it, a mark time, an image URI, a label code, a screenshot mode
 * code and its screenshots.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MarkInfo implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("UserId")
    public long userId;

    @SerializedName("UserName")
    public String userName;

    @SerializedName("MarkTimeMs")
    public long markTimeMs;

    @SerializedName("ImgUri")
    public String imgUri;

    /**
     * Stored as a raw int. MarkLabel.findByValue turns 0, 1 or 2 into a constant and returns null
     * for anything else.
     */
    @SerializedName("MarkLabel")
    public int markLabel;

    @SerializedName("ScreenshotWay")
    public int screenshotWay;

    @SerializedName("ScreenshotList")
    public List<ScreenshotInfo> screenshotList;
}
