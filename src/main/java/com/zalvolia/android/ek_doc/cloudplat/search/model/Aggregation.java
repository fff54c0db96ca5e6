/*
 * Aggregation result for one field: its buckets and a sum, all keyed by their Java names because
 * no field has SerializedName.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Aggregation implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public List<Bucket> buckets;

    public String field;

    /**
     * This is a primitive int, so an absent sum reads 0.
     */
    public int sum;

    public Aggregation() {
    }
}
