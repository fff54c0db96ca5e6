/*
 * Forms a tree: each node holds an int operator, a list of Quality entries and child
 * QualityTagTerm nodes in terms, so nesting can go to any depth.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QualityTagTerm implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int operator;
    public List<Quality> qualities;
    public List<QualityTagTerm> terms;

}
