/*
 * Root of a card message, joining a SimpleCardHeader, a SimpleCardBody, a SimpleCardAction and a
 * tail string; under Gson, any part whose key is absent stays null.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class SimpleCardMessageContent implements Serializable {
    private static final long serialVersionUID = 0L;

    public String tail;
    public SimpleCardHeader header;
    public SimpleCardBody body;
    public SimpleCardAction action;

    private static Class fieldTypeClassRef = FieldType.class;
}
