/*
 * Carries paging, a recall_rule string and a strategy_id string, plus base under key Base. pageNum
 * and pageSize are primitive ints, so under Gson's default settings they are always written, as 0
 * if never set, while null strings are left out.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RecSliceRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;
    @SerializedName("page_num")
    public int pageNum;
    @SerializedName("page_size")
    public int pageSize;
    @SerializedName("recall_rule")
    public String recallRule;
    @SerializedName("strategy_id")
    public String strategyID;

}
