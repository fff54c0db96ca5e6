/*
 * Request for the configuration of one object, identified by the string object_id mapped onto
 * objectId, plus the Base block; no field carries a field-type tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class GetObjectConfigRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("object_id")
    public String objectId;

    @SerializedName("Base")
    public Base base;
}
