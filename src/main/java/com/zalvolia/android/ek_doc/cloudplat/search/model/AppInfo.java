/*
 * Wraps a single app id read from the app_id key.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AppInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * This is a boxed Long, so an absent app_id stays null instead of 0, which lets callers tell
     * an unset id from a zero id.
     */
    @SerializedName("app_id")
    public Long appId;

    public AppInfo() {
    }
}
