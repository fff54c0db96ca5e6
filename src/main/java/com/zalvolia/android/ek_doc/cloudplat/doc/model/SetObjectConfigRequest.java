/*
 * Request model for setting an object's configuration, with the same four fields as
 * SetObjectConfigMTRequest.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class SetObjectConfigRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("object_id")
    public String objectId;
    /**
     * Only config carries the BODY mark here; objectId does not, which is the one difference from
     * SetObjectConfigMTRequest.
     */
    @ExcludedField(FieldType.BODY)
    public ObjectConfig config;
    @SerializedName("Base")
    public Base base;
}
