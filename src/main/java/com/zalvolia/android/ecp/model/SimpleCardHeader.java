/*
 * Header of a card message, holding its content text and a template string; content has no
 * @SerializedName, so its JSON key is the field name.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SimpleCardHeader implements Serializable {
    private static final long serialVersionUID = 0L;

    public String content;
    @SerializedName("header_template")
    public String headerTemplate;

    private static Class fieldTypeClassRef = FieldType.class;
}
