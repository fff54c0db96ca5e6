/*
 * One page of associated items: the item list plus page number, page size and total count, all
 * under snake_case keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AssocItemDatas implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("assoc_items")
    public List<AssocItemDetail> assocItems;

    @SerializedName("page_num")
    public int pageNum;

    @SerializedName("page_size")
    public int pageSize;

    /**
     * The paging values are primitive ints, so any missing paging key reads 0.
     */
    @SerializedName("total_num")
    public int totalNum;

    public AssocItemDatas() {
    }
}
