/*
 * Request model for uploading an archive by URL, marked @RequestModel. Its five scalar fields have
 * snake_case keys and an ExcludedField(QUERY) tag, while Base has neither the tag nor a snake_case
 * key.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class Upload2VcloudWithArchiveRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("app_id")
    @ExcludedField(FieldType.QUERY)
    public long appID;
    /**
     * userID is a long here, but Upload2VcloudRequest carries it as a String, so a value cannot
     * move between the two requests without conversion.
     */
    @SerializedName("user_id")
    @ExcludedField(FieldType.QUERY)
    public long userID;
    @SerializedName("resource_type")
    @ExcludedField(FieldType.QUERY)
    public int resourceType;
    @SerializedName("resource_platform")
    @ExcludedField(FieldType.QUERY)
    public int resourcePlatform;
    @SerializedName("archive_url")
    @ExcludedField(FieldType.QUERY)
    public String archiveURL;
    @SerializedName("Base")
    public Base base;
}
