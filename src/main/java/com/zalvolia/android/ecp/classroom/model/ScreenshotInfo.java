/*
 * Pairs an image URI with a screenshot kind. screenshotType is a raw int;
 * ScreenshotType.findByValue turns it into a constant and returns null for codes other than 1 and
 * 2.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ScreenshotInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("ImgUri")
    public String imgUri;

    @SerializedName("ScreenshotType")
    public int screenshotType;

}
