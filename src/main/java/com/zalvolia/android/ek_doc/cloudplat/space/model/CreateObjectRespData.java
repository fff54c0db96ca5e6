/*
 * Nested data object shared by CreateObjectResponse and CreateAndArchiveObjectResponse. Its Java
 * names differ from the keys: nodeToken is read from token, objectToken from obj_token and
 * originID from origin_id.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateObjectRespData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("token")
    public String nodeToken;
    @SerializedName("obj_token")
    public String objectToken;
    @SerializedName("origin_id")
    public String originID;
}
