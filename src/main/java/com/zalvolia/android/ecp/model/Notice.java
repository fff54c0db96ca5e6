/*
 * Carries one notice's text with creator and last updater ids, create and update timestamps and a
 * version number, as a plain Gson-mapped record.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Notice implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("create_time")
    public long createTime;
    @SerializedName("creator_uid")
    public String creatorUID;
    /**
     * content and version have no SerializedName, so their JSON keys are the field names.
     */
    public String content;
    @SerializedName("id")
    public String iD;
    @SerializedName("update_time")
    public long updateTime;
    @SerializedName("update_uid")
    public String updateUID;
    public long version;
}
