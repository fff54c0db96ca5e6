/*
 * Decision on a review record: the record id, whether it is accepted, and a signature string. Only
 * record_id is renamed in the JSON.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class IMReview implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("record_id") public long recordID;
    public boolean accept;
    public String signature;
}
