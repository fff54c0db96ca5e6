/*
 * Wraps a list of PropertyItem records under the key items; the list is null when the key is
 * absent.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class PropertyItemList implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public List<PropertyItem> items;
}
