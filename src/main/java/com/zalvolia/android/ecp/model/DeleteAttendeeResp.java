/*
 * Response to attendee removal with only baseResp, read from "base_resp"; it returns no list of
 * the attendees actually removed.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeleteAttendeeResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * base_resp
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
