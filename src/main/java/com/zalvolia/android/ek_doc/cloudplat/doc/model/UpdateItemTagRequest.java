/*
 * Request model with a Base header, a tag id and a tag name. Gson binds each field through its
 * SerializedName key, so renaming a key changes the JSON format.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class UpdateItemTagRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;

    @SerializedName("tag_id")
    public String tagID;

    /**
     * This is the only field here marked ExcludedField for FieldType.BODY; base and tagID carry no
     * such mark.
     */
    @ExcludedField(FieldType.BODY)
    @SerializedName("tag_name")
    public String tagName;

    public UpdateItemTagRequest() {
    }
}
