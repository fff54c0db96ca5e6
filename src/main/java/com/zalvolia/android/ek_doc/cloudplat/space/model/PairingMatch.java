/*
 * Holds a single storage key string, which Gson reads from tos_key and leaves null when that key
 * is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public class PairingMatch implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("tos_key")
    public java.lang.String tosKey;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
