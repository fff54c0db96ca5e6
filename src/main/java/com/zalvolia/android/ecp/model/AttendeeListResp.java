/*
 * One page of attendees, with the overall total, a has_more flag and the shared BaseResp status.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AttendeeListResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * total and attendees use their field names as keys; if attendees is absent from the JSON,
     * Gson leaves the list null.
     */
    public long total;
    public List<Attendee> attendees;

    @SerializedName("base_resp")
    public BaseResp baseResp;

    @SerializedName("has_more")
    public boolean hasMore;
}
