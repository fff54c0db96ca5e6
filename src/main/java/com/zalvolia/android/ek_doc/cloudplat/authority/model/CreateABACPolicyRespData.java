/*
 * Data part of the ABAC policy creation response, holding only an id string. Gson maps the JSON
 * key "id" into the field iD.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateABACPolicyRespData implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("id")
    public String iD;

    /**
     * Declared static, so both Gson and Java serialization skip it.
     */
    private static Class fieldTypeClassRef = FieldType.class;
}
