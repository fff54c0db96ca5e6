/*
 * Wrapper that holds only the assoc_items list of AssocItemDetail; it is nested as the data field
 * of AssocItemV2Response.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AssocItemV2 implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * This list is null when the key is missing, while an empty JSON array gives an empty list.
     */
    @SerializedName("assoc_items")
    public List<AssocItemDetail> assocItems;

    public AssocItemV2() {
    }
}
