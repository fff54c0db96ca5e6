/*
 * Holds the request for a root folder id, selected by app_id and biz_key.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class GetRootFolderIDRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;
    @SerializedName("app_id")
    @ExcludedField(FieldType.QUERY)
    public Long appId;
    @SerializedName("biz_key")
    @ExcludedField(FieldType.QUERY)
    public String bizKey;

    public GetRootFolderIDRequest() {
    }
}
