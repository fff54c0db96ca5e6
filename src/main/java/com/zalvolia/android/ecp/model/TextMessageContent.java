/*
 * Plain text message body holding a single text string under the key text; under Gson it stays
 * null when that key is absent.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class TextMessageContent implements Serializable {
    private static final long serialVersionUID = 0L;

    public String text;

    private static Class fieldTypeClassRef = FieldType.class;
}
