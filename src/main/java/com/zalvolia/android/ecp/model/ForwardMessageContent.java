/*
 * Holds the list of ForwardMessageItem entries. With no SerializedName, Gson by default uses the
 * field name items as the JSON key.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ForwardMessageContent implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public List<ForwardMessageItem> items;
}
