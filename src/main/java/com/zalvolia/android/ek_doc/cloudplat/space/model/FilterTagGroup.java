/*
 * Collects FilterTag conditions in a list named and, marked for FieldType.QUERY;
 * FilterTagGroupOrList in turn holds several such groups in its or list.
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
public class FilterTagGroup implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @ExcludedField(FieldType.QUERY)
    public List<FilterTag> and;

    public FilterTagGroup() {
    }

}
