/*
 * Response envelope for the compensating transaction status query; unlike the other envelopes,
 * data is a list of GetCompensateTxnStatusResponseData entries.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetCompensateTxnStatusResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Stays null, not an empty list, when the data key is absent.
     */
    public List<GetCompensateTxnStatusResponseData> data;
    public int status;

    public String msg;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    private static final long serialVersionUID = 0L;
}
