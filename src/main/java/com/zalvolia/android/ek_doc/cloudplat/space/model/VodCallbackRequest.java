/*
 * Request model for the callback. Most fields are tagged ExcludedField(HEADER) and named after
 * HTTP headers such as "Host" and "X-VOD-SIGNATURE". The body travels as a ByteBuffer under
 * "RawBody", and Base sits under "Base".
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.nio.ByteBuffer;

@RpcKeep
@RequestModel
public class VodCallbackRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    @SerializedName("X-Forwarded-Protocol")
    @ExcludedField(FieldType.HEADER)
    public String schema;
    @SerializedName("Host")
    @ExcludedField(FieldType.HEADER)
    public String host;
    @SerializedName("Tt-Agw-Route-Path")
    @ExcludedField(FieldType.HEADER)
    public String path;
    /**
     * This is the only field with neither annotation, so it has no header tag and Gson keys it by
     * its own name, "space".
     */
    public String space;
    @SerializedName("X-VOD-SIGNATURE")
    @ExcludedField(FieldType.HEADER)
    public String vodSign;
    @SerializedName("X-VOD-TIMESTAMP")
    @ExcludedField(FieldType.HEADER)
    public String vodTimestamp;
    @SerializedName("RawBody")
    public ByteBuffer rawBody;
}
