/*
 * Looks up application info by app id. Unlike the JWT requests, the id here uses the key app_id
 * with an underscore and has no ExcludedField tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetApplicationInfoRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("app_id")
    public long appID;

    @SerializedName("Base")
    public Base base;
}
