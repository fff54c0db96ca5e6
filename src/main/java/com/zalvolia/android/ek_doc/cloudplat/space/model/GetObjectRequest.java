/*
 * Holds the request for a single object, keyed by obj_token with an optional obj_type and
 * origin_id, all marked ExcludedField with FieldType.QUERY.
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
public class GetObjectRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;
    @SerializedName("obj_token")
    @ExcludedField(FieldType.QUERY)
    public String objToken;
    /**
     * This is a boxed Integer, so leaving it null drops obj_type from the body instead of sending
     * 0.
     */
    @SerializedName("obj_type")
    @ExcludedField(FieldType.QUERY)
    public Integer objectType;
    /**
     * The key is origin_id, and it is omitted while null.
     */
    @SerializedName("origin_id")
    @ExcludedField(FieldType.QUERY)
    public String originID;

    public GetObjectRequest() {
    }
}
