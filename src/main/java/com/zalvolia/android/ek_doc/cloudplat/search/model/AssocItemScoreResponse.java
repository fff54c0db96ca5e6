/*
 * Reply with associated items, a total count and a BaseResp block, but no page number or page
 * size.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AssocItemScoreResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("assoc_items")
    public List<AssocItemDetail> assocItems;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    /**
     * This is a primitive int, so a reply without total_num reads 0 even when items are present.
     */
    @SerializedName("total_num")
    public int totalNum;

    public AssocItemScoreResponse() {
    }
}
