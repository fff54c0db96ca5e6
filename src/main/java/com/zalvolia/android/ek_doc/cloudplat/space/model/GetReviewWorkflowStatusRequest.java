/*
 * Holds the request for a review workflow status, identified by Vid and ResourceType.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetReviewWorkflowStatusRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;
    @SerializedName("Vid")
    public String vid;
    /**
     * This is a primitive int, so it is always sent, as 0 when unset.
     */
    @SerializedName("ResourceType")
    public int resourceType;

    public GetReviewWorkflowStatusRequest() {
    }
}
