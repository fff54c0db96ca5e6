/*
 * Request model for counting children in a folder by its token, with the shared Base block; token
 * is tagged ExcludedField(QUERY), base is not.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class GetChildrenCountInFolderRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;


    /**
     * Sent under the key token, its Java name, since it has no SerializedName.
     */
    @ExcludedField(FieldType.QUERY)
    public String token;


    @SerializedName("Base")
    public Base base;

    private static final long serialVersionUID = 0L;
}
