/*
 * One tag condition made of two longs, index and type, both marked for FieldType.QUERY;
 * FilterTagGroup collects several of these in its and list.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class FilterTag implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @ExcludedField(FieldType.QUERY)
    public long index;

    @ExcludedField(FieldType.QUERY)
    public long type;

    public FilterTag() {
    }

}
