/*
 * One aggregation bucket: a key string and its count, as listed inside Aggregation.buckets.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class Bucket implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * This is a primitive int, so an absent count reads 0.
     */
    public int count;

    public String key;

    public Bucket() {
    }
}
