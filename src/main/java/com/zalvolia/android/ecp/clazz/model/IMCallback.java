/*
 * Model pairing an IMReview with an int callback type code. The code is keyed callback_type, while
 * review keeps its Java name as its key.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class IMCallback implements Serializable {
    private static Class clazz = FieldType.class;
    public IMReview review;
    @SerializedName(value="callback_type")
    public int callbackType;
    private static final long serialVersionUID = 0L;
}
