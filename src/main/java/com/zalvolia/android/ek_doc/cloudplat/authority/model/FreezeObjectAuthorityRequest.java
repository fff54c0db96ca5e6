/*
 * Request that carries Base under the JSON key "Base" along with the object whose authority is to
 * be frozen.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class FreezeObjectAuthorityRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("Base")
    public Base base;

    public Object object;

    private static Class fieldTypeClassRef = FieldType.class;
}
