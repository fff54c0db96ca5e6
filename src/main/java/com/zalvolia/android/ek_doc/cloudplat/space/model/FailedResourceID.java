/*
 * Pairs the id of a failed resource with its error text, read by Gson from the capitalised keys
 * ResourceID and ErrorMsg; the id is a primitive long, so an absent key gives 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class FailedResourceID implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @SerializedName("ResourceID")
    public long resourceID;

    @SerializedName("ErrorMsg")
    public String errorMsg;

    public FailedResourceID() {
    }
}
