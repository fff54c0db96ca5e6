/*
 * Request model for one user's authority on one object, sending Base under "Base" along with
 * user_id and object_id. The matching reply is GetOperatorAuthorityResponse, which carries an
 * AuthorityInfo.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class GetOperatorAuthorityRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("Base")
    public Base base;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("object_id")
    public String objectId;

    private static Class fieldTypeClassRef = FieldType.class;
}
