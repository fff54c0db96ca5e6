/*
 * One option pairing a name string with a value string, read from keys named exactly name and
 * value.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class StrValSelectOption implements Serializable {
    private static final long serialVersionUID = 0L;

    public String name;
    public String value;

    private static Class fieldTypeClassRef = FieldType.class;
}
