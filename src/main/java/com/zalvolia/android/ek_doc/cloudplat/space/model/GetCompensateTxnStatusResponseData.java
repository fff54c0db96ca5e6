/*
 * One entry of the compensating transaction status reply: a numeric status, an action name and its
 * string arguments.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class GetCompensateTxnStatusResponseData implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    public int status;

    public String action;

    /**
     * The JSON key args maps to this field named params; both keys and values are strings.
     */
    @SerializedName("args")
    public Map<String, String> params;

    private static final long serialVersionUID = 0L;
}
