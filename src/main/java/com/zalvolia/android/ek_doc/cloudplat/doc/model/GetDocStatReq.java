/*
 * Request for document statistics keyed by user and organization under UserID and OrgID; both ids
 * are primitive longs, so an unset one holds 0 instead of null.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetDocStatReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("UserID")
    public long userID;

    @SerializedName("OrgID")
    public long orgID;

    @SerializedName("Base")
    public Base base;
}
