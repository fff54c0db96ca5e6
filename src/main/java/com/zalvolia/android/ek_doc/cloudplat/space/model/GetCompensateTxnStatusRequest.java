package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetCompensateTxnStatusRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Sent under key "txn_id". Unlike the folder requests, this class has no RequestModel.
     */
    @SerializedName("txn_id")
    public String txnID;


    @SerializedName("Base")
    public Base base;

    private static final long serialVersionUID = 0L;
}
