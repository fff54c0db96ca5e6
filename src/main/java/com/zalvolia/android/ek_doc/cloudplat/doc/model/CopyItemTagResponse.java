/*
 * Response model for an item-tag copy call: Gson fills a list of ItemTagMap entries, plus the
 * status, msg and BaseResp block, from the JSON keys shown.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CopyItemTagResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;
    public List<ItemTagMap> data;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public String msg;
    public int status;

}
