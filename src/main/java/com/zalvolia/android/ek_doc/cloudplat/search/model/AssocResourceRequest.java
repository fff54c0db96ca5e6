/*
 * Request that names an item by biz, sub-biz and item id, with a list of ResourceOpt entries and
 * the Base header.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AssocResourceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;

    @SerializedName("biz_id")
    public int bizID;

    /**
     * This is a primitive long, so 0 is sent when it is left unset.
     */
    @SerializedName("item_id")
    public long itemID;

    /**
     * Holds ResourceOpt entries; under Gson's default naming its key is opts.
     */
    public List<ResourceOpt> opts;

    @SerializedName("sub_biz_id")
    public int subBizID;

    public AssocResourceRequest() {
    }
}
