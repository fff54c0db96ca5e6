/*
 * Pairs two strings, dimension and level; with no SerializedName, each JSON key is the Java field
 * name, so renaming a field changes the wire format.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class Quality implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String dimension;
    public String level;

}
