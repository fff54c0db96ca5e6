/*
 * Request model that sends a ByteBuffer under RawBody along with a Content-Type value and Base.
 * Only contentType carries an exclusion tag, FieldType.HEADER, and its key is the standard HTTP
 * header name.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;
import java.nio.ByteBuffer;

@RequestModel
@RpcKeep
public class Upload2TOSRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("RawBody")
    public ByteBuffer rawBody;

    @SerializedName("Content-Type")
    @ExcludedField(FieldType.HEADER)
    public String contentType;


    @SerializedName("Base")
    public Base base;

}
