/*
 * Request model pairing a Base header with a Tag object. Unlike UpdateItemTagRequest,
 * UpdateNodeReq and UpdateTitleReq, it has no RequestModel annotation.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateTagRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;

    /**
     * It has no SerializedName, so under Gson's default naming its JSON key is the field name,
     * tag.
     */
    public Tag tag;

    public UpdateTagRequest() {
    }
}
