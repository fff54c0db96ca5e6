/*
 * Holds a preview request: a Base header under key Base and a token under key token, which is the
 * field name since token has no SerializedName.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

@RpcKeep
@RequestModel
public class PreviewFileRequest implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("Base")
    public com.zalvolia.android.ek_doc.cloudplat.space.model.Base base;
    /**
     * token is the only field besides base and is marked ExcludedField(FieldType.BODY).
     */
    @ExcludedField(FieldType.BODY)
    public java.lang.String token;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
