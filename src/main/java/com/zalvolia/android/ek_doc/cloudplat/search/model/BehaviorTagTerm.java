/*
 * Groups BehaviorTag entries under an int scope.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BehaviorTagTerm implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * This is a primitive int, so an absent scope reads 0.
     */
    public int scope;

    public List<BehaviorTag> tags;

    public BehaviorTagTerm() {
    }
}
