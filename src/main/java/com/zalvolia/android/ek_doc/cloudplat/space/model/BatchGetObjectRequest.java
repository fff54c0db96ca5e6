/*
 * Request to fetch several objects by token in one call, with a Base header and the token list.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class BatchGetObjectRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;
    
    /**
     * JSON key is obj_tokens; like the token lists of the other batch requests here, it is tagged
     * ExcludedField with FieldType.BODY.
     */
    @ExcludedField(value = FieldType.BODY)
    @com.google.gson.annotations.SerializedName("obj_tokens")
    public List<String> objTokens;
    private static Class fieldTypeClassRef = FieldType.class;
}
