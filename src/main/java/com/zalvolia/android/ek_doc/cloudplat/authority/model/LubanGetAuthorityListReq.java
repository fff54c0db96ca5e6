/*
 * Request model for a user's authority list within an app, sending Base under "Base" along with
 * app_id and user_id. Both app_id and user_id are marked ExcludedField(FieldType.BODY), while base
 * is not. appId is a primitive long, so it is 0 if never set.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class LubanGetAuthorityListReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("Base")
    public Base base;

    @SerializedName("app_id")
    @ExcludedField(FieldType.BODY)
    public long appId;

    @SerializedName("user_id")
    @ExcludedField(FieldType.BODY)
    public String userId;

    private static Class fieldTypeClassRef = FieldType.class;
}
