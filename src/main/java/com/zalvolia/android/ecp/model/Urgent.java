/*
 * Pairs an int urgent_type with the text urgent_content. The type is a plain int, so
 * UrgentType.findByValue yields a constant only for 0 to 3 and null otherwise.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Urgent implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "urgent_type")
    public int urgentType;

    @SerializedName(value = "urgent_content")
    public String urgentContent;

}
