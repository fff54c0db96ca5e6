/*
 * Wraps the ObjectInfo entries read from key objects; the list is null when the key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class ObjectList implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    public java.util.List<ObjectInfo> objects;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
