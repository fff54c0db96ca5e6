/*
 * Batch migrate request: a Base header and a list of MigrateObjectRequest entries under key objs,
 * with no RequestModel or ExcludedField tags.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BatchMigrateObjectRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;
    
    public List<MigrateObjectRequest> objs;
    private static Class fieldTypeClassRef = FieldType.class;
}
