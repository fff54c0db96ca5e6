/*
 * Request for the users of an object, given by object_id, together with a user_id and the Base
 * block; it has the same fields as the operator-authority request.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class GetUserListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("object_id")
    public String objectId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("Base")
    public Base base;
}
