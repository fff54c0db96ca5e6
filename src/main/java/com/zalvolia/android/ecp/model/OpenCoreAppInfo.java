/*
 * Describes one app entry: icon url, numeric id, name, a jump target string and a usage status
 * code.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OpenCoreAppInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("app_icon_url")
    public String appIconURL;
    @SerializedName("app_id")
    public long appID;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("jump_target")
    public String jumpTarget;
    /**
     * Stored as a raw int; OpenCoreAppUsedStatus.findByValue turns 0, 1 or 2 into a constant and
     * anything else into null.
     */
    @SerializedName("used_status")
    public int usedStatus;
}
