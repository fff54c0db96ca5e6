/*
 * Holds the request for credentials, sending drive_name, doc_id and obj_size, all marked
 * ExcludedField with FieldType.QUERY.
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
public class GetSignSts2Request implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;
    @SerializedName("drive_name")
    @ExcludedField(FieldType.QUERY)
    public String driveName;
    @SerializedName("doc_id")
    @ExcludedField(FieldType.QUERY)
    public String docID;
    @SerializedName("obj_size")
    @ExcludedField(FieldType.QUERY)
    public long objSize;

    public GetSignSts2Request() {
    }
}
