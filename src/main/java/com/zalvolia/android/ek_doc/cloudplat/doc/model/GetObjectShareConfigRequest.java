/*
 * Request for the share settings of an object, sending an operator and the object under their
 * plain field names together with the Base block; it is not annotated RequestModel.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetObjectShareConfigRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public Operator operator;

    public Object object;

    @SerializedName("Base")
    public Base base;
}
