/*
 * Request model for deleting an item tag by the id under the key "tag_id"; neither field carries a
 * FieldType tag, only the class-level @RequestModel marker.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class DeleteItemTagRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("tag_id")
    public String tagID;
    @SerializedName("Base")
    public Base base;

}
