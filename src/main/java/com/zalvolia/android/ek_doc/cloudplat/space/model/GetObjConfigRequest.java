/*
 * Holds the request for one object config entry, sending the Base header and a single key string
 * marked ExcludedField with FieldType.QUERY.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class GetObjConfigRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;
    /**
     * The JSON key is key itself, and when the field is null Gson leaves it out of the body by
     * default.
     */
    @ExcludedField(FieldType.QUERY)
    public String key;

    public GetObjConfigRequest() {
    }
}
