/*
 * Pairs a failed TosURI string with its error text, both read from capitalised keys; it has the
 * same shape as FailedResourceID but is keyed by a string instead of a long.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class FailedTosURI implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @SerializedName("TosURI")
    public String tosURI;

    @SerializedName("ErrorMsg")
    public String errorMsg;

    public FailedTosURI() {
    }
}
