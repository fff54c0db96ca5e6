/*
 * Uses the same two keys as TosObjInfo, but the class is a RequestModel and both fields carry
 * ExcludedField(FieldType.BODY), so any field added here needs the same tag to be handled alike.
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
public class TosResourceObjInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("tos_uri")
    @ExcludedField(FieldType.BODY)
    public String tosURI;

    @SerializedName("file_ext")
    @ExcludedField(FieldType.BODY)
    public String fileExt;


}
