/*
 * Describes one node of a token tree: a token, a list of child nodes of the same type, and an
 * existed flag, so a whole subtree nests in one object.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class NodeStructure implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    public java.lang.String token;
    public java.util.List<com.zalvolia.android.ek_doc.cloudplat.space.model.NodeStructure> children;
    /**
     * existed is a primitive boolean, so it reads as false when the key is missing.
     */
    public boolean existed;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
