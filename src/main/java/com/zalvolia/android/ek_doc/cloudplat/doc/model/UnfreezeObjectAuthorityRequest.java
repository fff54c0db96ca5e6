/*
 * Request to unfreeze an object's authority, holding only a Base block and the target object.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UnfreezeObjectAuthorityRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    /**
     * Written under the key "object", which Gson takes from the field name since there is no
     * SerializedName.
     */
    public Object object;
}
