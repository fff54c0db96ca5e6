/*
 * Request body for changing the owner of several objects at once: a Base header, the inheritor id
 * and the object token list, each mapped to its JSON key through Gson's SerializedName.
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
public class BatchChangeOwnerRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;

    /**
     * Tagged ExcludedField with FieldType.BODY, as objTokenList is too, while base carries no such
     * tag.
     */
    @ExcludedField(value = FieldType.BODY)
    @com.google.gson.annotations.SerializedName("inheritor_id")
    public String inheritorID;
    
    @ExcludedField(value = FieldType.BODY)
    @com.google.gson.annotations.SerializedName("obj_token_list")
    public List<String> objTokenList;
    private static Class fieldTypeClassRef = FieldType.class;
}
