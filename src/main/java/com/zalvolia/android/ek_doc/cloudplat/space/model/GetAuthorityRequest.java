/*
 * Request model naming one document by its token, together with the shared Base block, for
 * fetching that document's permission details.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

/**
 * 获取文档的权限信息
 */
@RpcKeep
@RequestModel
public class GetAuthorityRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 文档token
     */
    @SerializedName("obj_token")
    public String objectToken;


    @SerializedName("Base")
    public Base base;

    /**
     * Pinned to 0, so Java serialization does not derive a version from the class shape, and
     * adding a field does not change it.
     */
    private static final long serialVersionUID = 0L;
}
