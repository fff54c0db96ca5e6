/*
 * Holds one application entry as a Gson-mapped, Java-serializable record: a numeric id, a name, an
 * icon URL, a jump target string and an int source code.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ApplicationInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("app_id")
    public long appID;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("app_icon_url")
    public String appIconURL;

    @SerializedName("jump_target")
    public String jumpTarget;

    /**
     * Kept as a raw int; ApplicationSource.findByValue maps 0, 1 and 2 to constants and returns
     * null for any other code.
     */
    @SerializedName("application_source")
    public int applicationSource;

    public String type;
}
