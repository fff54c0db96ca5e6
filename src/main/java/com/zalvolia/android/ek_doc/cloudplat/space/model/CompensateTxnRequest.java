/*
 * Request to compensate the transaction named by txn_id, carrying an action name, a Base header
 * and string arguments.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class CompensateTxnRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    
    public String action;
    
    @com.google.gson.annotations.SerializedName("Base")
    public Base base;
    
    /**
     * Java name params, JSON key args; keys and values are both strings, so any other type must be
     * passed as text.
     */
    @com.google.gson.annotations.SerializedName("args")
    public Map<String, String> params;
    
    @com.google.gson.annotations.SerializedName("txn_id")
    public String txnID;
    private static Class fieldTypeClassRef = FieldType.class;
}
