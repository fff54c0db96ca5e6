/*
 * Data part of the node creation response. Gson maps the JSON key "id" to iD, which stays null
 * when the key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateNodeRespData implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("id")
    public String iD;

    private static Class fieldTypeClassRef = FieldType.class;
}
