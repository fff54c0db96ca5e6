/*
 * Holds a role's type and base value as two ints, read from role_type and role_base_value and
 * defaulting to 0 when absent.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RoleStruct implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("role_type")
    public int roleType;

    @SerializedName("role_base_value")
    public int roleBaseValue;

    private static Class fieldTypeClassRef = FieldType.class;

}
