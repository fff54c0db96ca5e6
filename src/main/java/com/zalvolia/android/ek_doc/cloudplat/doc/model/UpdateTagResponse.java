/*
 * Response model for the tag update, with the same BaseResp, msg and status layout as the other
 * update responses.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateTagResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public String msg;

    /**
     * This is a primitive int that defaults to 0 when absent from the reply.
     */
    public int status;

    public UpdateTagResponse() {
    }
}
