/*
 * Holds the request for resource sizes, asking by numeric resource ids, by TOS URI strings, or
 * both.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetResourceSizeRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;
    /**
     * Null omits the key, and an empty list is sent as [].
     */
    @SerializedName("ResourceIDList")
    public List<Long> resourceIDList;
    @SerializedName("TosURIList")
    public List<String> tosURIList;

    public GetResourceSizeRequest() {
    }
}
