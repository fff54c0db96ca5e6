/*
 * Request that moves a list of objects to another app id, carrying app_id as an ordinary field
 * beside Base and object_ids; it has no ExcludedField tags.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ChangeAppIDReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("app_id")
    public long appID;
    @SerializedName("Base")
    public Base base;
    @SerializedName("object_ids")
    public List<String> objectIds;
}
