/*
 * Request to unpin an object, identified by object type, origin ID and object token, each tagged
 * ExcludedField(FieldType.QUERY) rather than BODY as in the folder requests.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

/**
 * @Description 移出 置顶访问
 */
@RpcKeep
@RequestModel
public class RemovePinRequest implements Serializable {

    /**
     * Integer rather than int, so a null type stays out of Gson's default output instead of being
     * written as 0.
     */
    @SerializedName(value = "obj_type")
    @ExcludedField(FieldType.QUERY)
    public Integer objectType;

    @SerializedName(value = "origin_id")
    @ExcludedField(FieldType.QUERY)
    public String originID;

    @SerializedName(value = "obj_token")
    @ExcludedField(FieldType.QUERY)
    public String objToken;

    @SerializedName("Base")
    public Base base;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
