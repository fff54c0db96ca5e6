/*
 * Request that registers a resource given by uri. uri is the only body field, and it is sent under
 * its Java name because it has no SerializedName.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

/**
 * memberType is declared before userId and orgId here. Gson maps by key, so this order changes
 * neither the headers nor the body.
 */
@RequestModel
@RpcKeep
public class CreateResourceReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * URI
     */
    public String uri;
    /**
     * X-ek-member-type
     */
    @SerializedName("X-ek-member-type")
    @ExcludedField(FieldType.HEADER)
    public long memberType;
    /**
     * X-ek-user-id
     */
    @SerializedName("X-ek-user-id")
    @ExcludedField(FieldType.HEADER)
    public long userId;
    /**
     * X-ek-org-id
     */
    @SerializedName("X-ek-org-id")
    @ExcludedField(FieldType.HEADER)
    public long orgId;
}
