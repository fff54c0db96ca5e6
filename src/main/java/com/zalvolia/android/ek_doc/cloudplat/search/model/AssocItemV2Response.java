/*
 * Reply carrying BaseResp, msg and status, with the item list one level deeper inside data.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AssocItemV2Response implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    /**
     * Items are reached through data.assocItems, and data itself is null if the reply lacks it.
     */
    public AssocItemV2 data;

    public String msg;

    public int status;

    public AssocItemV2Response() {
    }
}
