/*
 * Request model for streaming a file: timestamp, nonce, signature and objToken are each marked for
 * FieldType.QUERY, while base has no marker; objToken is keyed obj_token and the rest use their
 * field names.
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
public class DownloadFileStreamRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    /**
     * Primitive long, so an unset timestamp defaults to 0 rather than null.
     */
    @ExcludedField(FieldType.QUERY)
    public long timestamp;

    @ExcludedField(FieldType.QUERY)
    public String nonce;

    @ExcludedField(FieldType.QUERY)
    public String signature;

    @SerializedName("obj_token")
    @ExcludedField(FieldType.QUERY)
    public String objToken;

    @SerializedName("Base")
    public Base base;

    public DownloadFileStreamRequest() {
    }

}
