/*
 * Request for changing how an object is shared: the target object, the operator, a public level
 * and a share flag, plus a Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SetObjectShareConfigRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    public Object object;
    public Operator operator;
    @SerializedName("public_level")
    public int publicLevel;
    /**
     * A primitive boolean, so an unset flag is written as false rather than left out.
     */
    public boolean share;
}
