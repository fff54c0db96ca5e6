/*
 * Request that sets a resource's status code for an app and a user under capitalised keys. It has
 * no RequestModel or ExcludedField tags, and its primitive fields are written even when left at 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateResourceStatusRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("ResourceID")
    public long resourceID;

    @SerializedName("ResourceStatus")
    public int resourceStatus;

    @SerializedName("AppID")
    public long appID;

    @SerializedName("UserID")
    public String userID;


    @SerializedName("Base")
    public Base base;

}
