/*
 * Request body, tagged RequestModel, identifying an event by event type, object type, origin id
 * and token. Every field except base carries ExcludedField(FieldType.BODY).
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
public class DeleteEventRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    /**
     * eventType is a primitive int and defaults to 0, while objectType is a boxed Integer and can
     * stay null.
     */
    @SerializedName("event_type")
    @ExcludedField(FieldType.BODY)
    public int eventType;
    @SerializedName("object_type")
    @ExcludedField(FieldType.BODY)
    public Integer objectType;
    @SerializedName("origin_id")
    @ExcludedField(FieldType.BODY)
    public String originId;
    @ExcludedField(FieldType.BODY)
    public String token;
}
