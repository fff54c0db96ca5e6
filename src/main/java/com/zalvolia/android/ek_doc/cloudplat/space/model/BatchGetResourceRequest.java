/*
 * Request for several resources by numeric id, carrying a Base header and the id list.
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
public class BatchGetResourceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;
    
    /**
     * Unlike the token lists of the other batch requests, this list is tagged with FieldType.QUERY
     * rather than BODY, and it holds Long ids under resource_ids.
     */
    @ExcludedField(value = FieldType.QUERY)
    @com.google.gson.annotations.SerializedName("resource_ids")
    public List<Long> resourceIDs;
    private static Class fieldTypeClassRef = FieldType.class;
}
