/*
 * Request for the authority a user holds on an object, naming both by string ids under object_id
 * and user_id, plus the Base block; no field has a field-type tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class GetOperatorAuthorityRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("object_id")
    public String objectId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("Base")
    public Base base;
}
