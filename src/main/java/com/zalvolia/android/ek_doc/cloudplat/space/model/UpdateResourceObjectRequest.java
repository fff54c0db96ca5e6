/*
 * Request model that edits the title, description and content of the object named by obj_token.
 * Those four fields carry ExcludedField(FieldType.BODY) and base does not.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class UpdateResourceObjectRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("obj_token")
    @ExcludedField(FieldType.BODY)
    public String objToken;

    /**
     * title, description and content have no SerializedName, so their JSON keys are the field
     * names.
     */
    @ExcludedField(FieldType.BODY)
    public String title;

    @ExcludedField(FieldType.BODY)
    public String description;

    @ExcludedField(FieldType.BODY)
    public String content;


    @SerializedName("Base")
    public Base base;

}
