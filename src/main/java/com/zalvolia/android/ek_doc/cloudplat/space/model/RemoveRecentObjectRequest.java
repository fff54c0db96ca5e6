/*
 * Request to delete a recent-access record for one object, named by its token under obj_token and
 * tagged ExcludedField(FieldType.BODY), plus the shared Base.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

/**
 * @Description 删除最近访问记录
 */
@RpcKeep
@RequestModel
public class RemoveRecentObjectRequest implements Serializable {

    @SerializedName("obj_token")
    @ExcludedField(FieldType.BODY)
    public String objToken;

    /**
     * The only field here without the ExcludedField tag.
     */
    @SerializedName("Base")
    public Base base;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
