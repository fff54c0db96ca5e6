/*
 * Request for file information on several documents in one call, carrying a Base header and the
 * list of tokens to look up.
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
public class BatchFetchFileInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;

    /**
     * Tagged ExcludedField with FieldType.BODY; the Java name tokenList maps to JSON key
     * token_list.
     */
    @ExcludedField(value = FieldType.BODY)
    @com.google.gson.annotations.SerializedName("token_list")
    public List<String> tokenList;
    private static Class fieldTypeClassRef = FieldType.class;
}
