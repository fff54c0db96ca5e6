/*
 * Request to remove a star from a document or file, keyed by obj_token, obj_type and origin_id,
 * each tagged ExcludedField(FieldType.QUERY) like the unpin request.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

/**
 * @Description 移除 文档文件星标
 */
@RpcKeep
@RequestModel
public class RemoveStarRequest implements Serializable {

    @SerializedName("obj_token")
    @ExcludedField(FieldType.QUERY)
    public String objToken;

    /**
     * Gson binds by the SerializedName, so renaming the Java field objectType leaves the JSON key
     * obj_type unchanged.
     */
    @SerializedName(value = "obj_type")
    @ExcludedField(FieldType.QUERY)
    public Integer objectType;

    @SerializedName(value = "origin_id")
    @ExcludedField(FieldType.QUERY)
    public String originID;

    @SerializedName("Base")
    public Base base;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
