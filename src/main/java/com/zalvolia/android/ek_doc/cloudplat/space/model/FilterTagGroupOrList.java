/*
 * Top of a two-level tag filter: or holds FilterTagGroup entries, and each of those holds
 * FilterTag entries in and, so the nesting is named as an or of ands. The or list is marked for
 * FieldType.QUERY.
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
public class FilterTagGroupOrList implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @ExcludedField(FieldType.QUERY)
    public List<FilterTagGroup> or;

    public FilterTagGroupOrList() {
    }

}
